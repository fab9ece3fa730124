package com.bradarix.chessclock.data;

import androidx.room.RoomDatabase;

import app.repository.TimeControlDao;

/**
 * The saved time controls, in the one table time_control. Room.databaseBuilder loads
 * TimeControlDatabase_Impl beside it.
 */
public abstract class TimeControlDatabase extends RoomDatabase {
    public abstract TimeControlDao timeControlDao();
}
