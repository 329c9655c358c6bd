/*
 * Injectable helper with no fields and an empty constructor.
 */
package com.fenrotor.masokaraoke.data.local;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * DatabaseHelperClass
 */
@Singleton
public class DatabaseHelper {

    @Inject
    public DatabaseHelper() {

    }
}
