/*
 * Tests the app's repository against its Room table and its DataStore. timed() runs each suspend
 * block under a 10 s timeout, so a flow that never emits fails the test instead of hanging it. The
 * first test collects the table flow into a channel and skips emissions until one matches. The
 * others check the preferred control's defaults and storage, how launch loads it onto the clocks,
 * that the app builds its database, DAO, DataStore and repository once, and how the insert adapter
 * caches its statement.
 */
package com.bradarix.chessclock.data

import androidx.sqlite.db.SupportSQLiteStatement
import app.repository.TimeControl
import app.repository.TimeControlDaoImpl
import app.repository.TimeControlRepository.PreferenceKeys
import com.bradarix.chessclock.ChessClockApplication
import com.bradarix.chessclock.ClockFragment
import com.bradarix.chessclock.R
import com.bradarix.chessclock.currentFragment
import com.bradarix.chessclock.launchApp
import com.bradarix.chessclock.settle
import com.bradarix.chessclock.text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimeControlStoreTest {
    private val app get() = RuntimeEnvironment.getApplication() as ChessClockApplication

    /**
     * The players get different times and increments, so a swap between the two would fail the
     * comparisons.
     */
    private fun control(id: Int, title: String, created: Long) =
        TimeControl(id, title, 60000L, 1000L, 90000L, 3000L, 1, created)

    private fun <T> timed(block: suspend CoroutineScope.() -> T): T = runBlocking { withTimeout(10_000) { block() } }

    @Test
    fun writesChangeTheTableAndTheFlowReEmitsItNewestFirst() = timed {
        val repo = app.repository
        // An unlimited channel means send() never suspends the collector, so no emission is lost
        // while the test waits.
        val seen = Channel<List<TimeControl>>(Channel.UNLIMITED)
        val job = launch(Dispatchers.IO) { repo.timeControls.collect { seen.send(it) } }
        suspend fun until(done: (List<TimeControl>) -> Boolean): List<TimeControl> {
            while (true) seen.receive().let { if (done(it)) return it }
        }
        // The first emission is the empty table.
        assertEquals(emptyList<TimeControl>(), until { true })

        repo.insert(control(0, "Old", 100L))
        val old = until { it.size == 1 }.single()
        // Inserting with id 0 gets an id above 0 from the database.
        assertTrue(old.id > 0)
        repo.insert(control(0, "New", 200L))
        val both = until { it.size == 2 }
        // The creation time orders the list: 200 comes before 100.
        assertEquals(listOf("New", "Old"), both.map { it.title })
        assertNotEquals(old.id, both[0].id)
        assertEquals(control(old.id, "Old", 100L), both[1])

        repo.update(control(old.id, "Renamed", 100L))
        assertEquals(listOf("New", "Renamed"), until { it.any { c -> c.title == "Renamed" } }.map { it.title })
        repo.delete(both[0])
        assertEquals(listOf(control(old.id, "Renamed", 100L)), until { it.size == 1 })
        // runBlocking waits for its child jobs, so without this cancel the collector would keep
        // the block alive until the timeout.
        job.cancel()
    }

    @Test
    fun preferredControlIsStoredInTheDataStoreWithDefaultsWhenUnsaved() = timed {
        val repo = app.repository
        val fresh = repo.preferredTimeControl.first()
        // With nothing stored, the repository falls back to 3 minutes and 2 s each, in mode 0.
        assertEquals(listOf(180000L, 2000L, 180000L, 2000L, 0L),
            listOf(fresh.timePlayer1, fresh.incrementPlayer1, fresh.timePlayer2, fresh.incrementPlayer2, fresh.mode.toLong()))

        repo.updatePreferredTimeControl(control(7, "Saved", 5L))
        val prefs = app.dataStore.data.first()
        // Exactly the two times, the two increments and the mode are stored under their own keys.
        assertEquals(listOf<Any?>(60000L, 1000L, 90000L, 3000L, 1), listOf(prefs[PreferenceKeys.timePlayer1Key],
            prefs[PreferenceKeys.incrementPlayer1Key], prefs[PreferenceKeys.timePlayer2Key],
            prefs[PreferenceKeys.incrementPlayer2Key], prefs[PreferenceKeys.modeKey]))
        val saved = repo.preferredTimeControl.first()
        // The id and title are not kept, and the creation time is taken from the result itself, so
        // it is not compared.
        assertEquals(control(0, "", saved.timeOfCreation), saved)
    }

    @Test
    fun startLoadsThePreferredControlOntoBothClocksAndListsTheTable() {
        timed { app.repository.updatePreferredTimeControl(control(0, "Saved", 5L)) }
        val activity = launchApp()
        // The clock loads the control asynchronously, so the test waits for player two's 90 s.
        settle { activity.text(R.id.tvplayerTwo) == "01:30" }
        assertEquals("01:00", activity.text(R.id.tvplayerOne))
        assertEquals("01:30", activity.text(R.id.tvplayerTwo))

        val viewModel = (activity.currentFragment() as ClockFragment).viewModel
        assertSame(app.repository, viewModel.repository)
        // An observer makes the LiveData active, so it starts to deliver the table.
        viewModel.timeControls.observe(activity) {}
        timed { app.repository.insert(control(0, "Listed", 9L)) }
        settle { viewModel.timeControls.value?.size == 1 }
        assertEquals(listOf("Listed"), viewModel.timeControls.value?.map { it.title })
    }

    @Test
    fun theAppBuildsOneDatabaseDaoDataStoreAndRepository() {
        val app = app
        assertSame(app.database, app.database)
        assertEquals("time_control_database", app.database.openHelper.databaseName)
        assertSame(app.database.timeControlDao(), app.database.timeControlDao())
        assertSame(app.dataStore, app.dataStore)
        assertSame(app.repository, app.repository)
        assertSame(app.database.timeControlDao(), app.repository.timeControlDao)
        assertSame(app.dataStore, app.repository.preferencesStore)
    }

    @Test
    fun insertAdapterCachesOneStatementThatEachWriteReleases() {
        // The generated DAO's insert adapter, which holds one statement and a lock flag.
        val adapter = (app.database.timeControlDao() as TimeControlDaoImpl).insertAdapter
        timed { app.repository.insert(control(0, "One", 1L)) }
        val cached = adapter.statement
        assertNotNull(cached)
        // After a write the statement stays cached and the lock is released.
        assertFalse(adapter.lock.get())
        timed { app.repository.insert(control(0, "Two", 2L)) }
        assertSame(cached, adapter.statement)
        assertFalse(adapter.lock.get())

        val got = arrayOfNulls<SupportSQLiteStatement>(2)
        // Two acquires with no release between them: the first takes the cached statement and sets
        // the lock, and the second, finding it held, gets a new one.
        Thread { got[0] = adapter.acquire(); got[1] = adapter.acquire() }.apply { start(); join() }
        assertSame(cached, got[0])
        assertNotSame(cached, got[1])
        assertTrue(adapter.lock.get())
    }
}
