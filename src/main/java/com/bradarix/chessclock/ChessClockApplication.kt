/*
 * Each lazy property builds its object on first access and returns the same one afterwards. The
 * first access to repository also builds database and dataStore, because it passes the DAO and the
 * store to TimeControlRepository.
 */
package com.bradarix.chessclock

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import app.repository.TimeControlRepository
import com.bradarix.chessclock.data.TimeControlDatabase

/**
 * Holds the app's one database, preference store and repository, each made on first use.
 */
class ChessClockApplication : Application() {
    val database: TimeControlDatabase by lazy {
        // time_control_database is the file name Room opens; another name would open a separate,
        // empty database.
        Room.databaseBuilder(this, TimeControlDatabase::class.java, "time_control_database").build()
    }

    val dataStore: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create(produceFile = { preferencesDataStoreFile("settings") })
    }

    val repository: TimeControlRepository by lazy {
        TimeControlRepository(database.timeControlDao(), dataStore)
    }
}
