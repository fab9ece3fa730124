package app.repository;

import continuation.ResumeHandle;
import units.UnitValue;

/**
 * Writes take a continuation. getAllTimeControls yields the whole table, newest first.
 */
public interface TimeControlDao {
    Object insert(TimeControl timeControl, ResumeHandle<? super UnitValue> continuation);

    Object update(TimeControl timeControl, ResumeHandle<? super UnitValue> continuation);

    Object delete(TimeControl timeControl, ResumeHandle<? super UnitValue> continuation);

    kotlinx.coroutines.flow.k_2 getAllTimeControls();
}
