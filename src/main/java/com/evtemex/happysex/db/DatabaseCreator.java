/*
 * Lazily builds one AppDatabase for the whole process and returns it to every caller, so all DAOs
 * share the same database instance.
 */
package com.evtemex.happysex.db;

import android.content.Context;

import androidx.room.Room;

//helper database
public class DatabaseCreator {
    private static DatabaseCreator databaseCreator;
    private final AppDatabase appDatabase;

    private static final Object LOCK = new Object();

    /**
     * Only the first call builds the database. Later calls return the same instance and ignore the
     * context they pass.
     */
    public static synchronized DatabaseCreator getInstance(Context context) {
        if (databaseCreator == null) {
            synchronized (LOCK) {
                if (databaseCreator == null) {
                    databaseCreator = new DatabaseCreator(context);
                }
            }
        }
        return databaseCreator;
    }

    private DatabaseCreator(Context context) {
        // Building from the application context keeps the database from holding an Activity alive.
        // Because allowMainThreadQueries is not set, the blocking DAO queries must run off the
        // main thread.
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                AppDatabase.DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
