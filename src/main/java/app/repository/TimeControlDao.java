/*
 * Storage contract for time controls: insert, update and delete take the caller's continuation and
 * return an Object result, while getAllTimeControls returns a Flow of the whole list.
 */
package app.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface TimeControlDao {
    Object insert(TimeControl timeControl, Continuation<? super Unit> continuation);

    Object update(TimeControl timeControl, Continuation<? super Unit> continuation);

    Object delete(TimeControl timeControl, Continuation<? super Unit> continuation);

    Flow<List<TimeControl>> getAllTimeControls();
}
