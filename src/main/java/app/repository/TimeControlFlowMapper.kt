/*
 * Turns each DataStore preferences snapshot into a TimeControl, fills absent keys with defaults,
 * and emits one value per snapshot.
 */
package app.repository

import androidx.datastore.preferences.core.Preferences
import app.repository.TimeControlRepository.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class TimeControlFlowMapper(
    private val source: Flow<Preferences>
) : Flow<TimeControl> {

    override suspend fun collect(collector: FlowCollector<TimeControl>) {
        source.collect { preferences ->
            val timePlayer1 = preferences[PreferenceKeys.timePlayer1Key] ?: 3L * 60 * 1000
            val timePlayer2 = preferences[PreferenceKeys.timePlayer2Key] ?: 3L * 60 * 1000
            val incrementPlayer1 = preferences[PreferenceKeys.incrementPlayer1Key] ?: 2L * 1000
            val incrementPlayer2 = preferences[PreferenceKeys.incrementPlayer2Key] ?: 2L * 1000
            val mode = preferences[PreferenceKeys.modeKey] ?: 0
            // Built with id 0, an empty name and the current time as its last argument, so two
            // snapshots with equal values still give objects that differ in that timestamp.
            val timeControl = TimeControl(
                0,
                "",
                timePlayer1,
                incrementPlayer1,
                timePlayer2,
                incrementPlayer2,
                mode,
                System.currentTimeMillis()
            )
            // emit suspends until the downstream collector has handled the value, so the next
            // snapshot is not mapped before then.
            collector.emit(timeControl)
        }
    }
}

/**
 * Java cannot name [catch] (a keyword there), so the repository reaches it through this function.
 */
fun <T> catchErrors(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    flow.catch(action)
