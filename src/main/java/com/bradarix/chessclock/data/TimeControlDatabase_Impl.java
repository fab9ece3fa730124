/*
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates or drops the table. On each open,
 * the delegate stores the database and starts the invalidation tracker. The tracker from
 * createInvalidationTracker watches time_control, so writes to that table can notify observing
 * queries. The DAO is built once, on first request, under double-checked locking on this database.
 */
package com.bradarix.chessclock.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.repository.TimeControlDao;
import app.repository.TimeControlDaoImpl;

/**
 * The implementation that Room's annotation processor would generate, written by hand: it creates
 * the time_control table and tracks it for the DAO's flow.
 */
public final class TimeControlDatabase_Impl extends TimeControlDatabase {
    /**
     * Stored in room_master_table when the database is created and checked on every open.
     */
    public static final String IDENTITY_HASH = "time_control_v1";

    /**
     * volatile, so the unlocked first check in timeControlDao never sees a DAO that another thread
     * has only partly built.
     */
    private volatile TimeControlDao timeControlDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares the delegate's version 1 and IDENTITY_HASH with what an existing
        // database stored. A changed CREATE statement without a new version leaves an old database
        // with its old table.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `time_control` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `timePlayer1` INTEGER NOT NULL, `incrementPlayer1` INTEGER NOT NULL, `timePlayer2` INTEGER NOT NULL, `incrementPlayer2` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `timeOfCreation` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `time_control`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // The table is made in createAllTables; nothing else is seeded.
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                // Runs on every open, so the tracker is wired to the database that was actually
                // opened.
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "time_control");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, so clearAllTables must be called from a background thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in finally always closes the transaction, even when execSQL throws,
            // and rolls the DELETE back unless setTransactionSuccessful was reached.
            beginTransaction();
            db.execSQL("DELETE FROM `time_control`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public TimeControlDao timeControlDao() {
        // The outer check skips the lock once the DAO exists. The inner check, under the lock,
        // keeps two threads that both saw null from each building one.
        if (timeControlDao == null) {
            synchronized (this) {
                if (timeControlDao == null) {
                    timeControlDao = new TimeControlDaoImpl(this);
                }
            }
        }
        return timeControlDao;
    }
}
