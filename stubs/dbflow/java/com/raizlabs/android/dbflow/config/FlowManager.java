/* Stand-in for DBFlow (not served here): opens the app's one database and hands out model adapters. */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {
    private static DatabaseDefinition database;

    private FlowManager() {
    }

    /** Opens (or reopens, for a new context) AppDatabase.db in the app's databases folder. */
    public static synchronized void init(Context context) {
        if (database != null && database.getWritableDatabase().getDatabase().isOpen()) {
            database.getWritableDatabase().getDatabase().close();
        }
        database = new DatabaseDefinition(
                context.openOrCreateDatabase("AppDatabase.db", Context.MODE_PRIVATE, null));
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        if (database == null) throw new IllegalStateException("FlowManager.init(Context) was not called");
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
