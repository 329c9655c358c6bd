package com.fenrotor.masokaraoke.data.local;

/**
 * SongDatabaseClass
 */

public class SongDatabase {
}
