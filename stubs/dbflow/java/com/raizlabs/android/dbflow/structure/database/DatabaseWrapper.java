/* Stand-in for DBFlow (not served here): the open SQLiteDatabase. */
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    /** Runs a query with its values bound by type: null, boolean as 1 or 0, number, else text. */
    public FlowCursor rawQuery(String sql, Object... args) {
        // Values are bound by Java type here; DBFlow's rawQuery takes a String array, so its
        // arguments bind as text.
        return new FlowCursor(database.rawQueryWithFactory((db, driver, table, query) -> {
            for (int i = 0; i < args.length; i++) {
                Object v = args[i];
                if (v == null) query.bindNull(i + 1);
                else if (v instanceof Boolean) query.bindLong(i + 1, (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) query.bindDouble(i + 1, ((Number) v).doubleValue());
                else if (v instanceof Number) query.bindLong(i + 1, ((Number) v).longValue());
                else query.bindString(i + 1, v.toString());
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null));
    }
}
