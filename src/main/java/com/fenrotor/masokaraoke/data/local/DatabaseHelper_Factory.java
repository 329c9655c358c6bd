/*
 * Factory held as a one-value enum, so create always returns the same INSTANCE, while each get
 * builds a new DatabaseHelper.
 */
package com.fenrotor.masokaraoke.data.local;

import dagger.internal.Factory;

public enum DatabaseHelper_Factory implements Factory<DatabaseHelper> {
    INSTANCE;

    private DatabaseHelper_Factory() {
    }

    @Override
    public DatabaseHelper get() {
        return newDatabaseHelper();
    }

    public DatabaseHelper newDatabaseHelper() {
        return new DatabaseHelper();
    }

    public static Factory<DatabaseHelper> create() {
        return INSTANCE;
    }
}
