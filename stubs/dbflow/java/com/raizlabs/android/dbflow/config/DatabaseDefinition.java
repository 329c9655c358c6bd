/* Stand-in for DBFlow (not served here): the open database and its model adapters, each the model's generated
 * <Model>_Table class, whose creation query runs when it is first asked for. */
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

public class DatabaseDefinition {
    private final DatabaseWrapper database;
    private final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    DatabaseDefinition(SQLiteDatabase database) {
        this.database = new DatabaseWrapper(database);
    }

    public DatabaseWrapper getWritableDatabase() {
        return database;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(table);
        if (adapter == null) {
            try {
                adapter = (ModelAdapter<T>) Class.forName(table.getName() + "_Table", true, table.getClassLoader())
                        .getConstructor(DatabaseDefinition.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                // DBFlow returns null for a class with no adapter, while this stub throws.
                throw new IllegalArgumentException("No generated adapter for " + table, e);
            }
            database.execSQL(adapter.getCreationQuery());
            adapters.put(table, adapter);
        }
        return adapter;
    }
}
