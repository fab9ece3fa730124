/*
 * Gives the rest of the app one place to reach saved time controls and the preferred control. The
 * list flow is fetched from the DAO once, in the constructor, and kept. The DataStore's
 * preferences flow is wrapped by catchErrors with PreferredTimeControlFlowLambda and then by
 * TimeControlFlowMapper. Inserts, updates and deletes go straight to the DAO, while the preferred
 * control is written to the DataStore.
 */
package app.repository;

import java.util.List;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class TimeControlRepository {
    public final TimeControlDao timeControlDao;
    public final DataStore<Preferences> preferencesStore;
    public final Flow<List<TimeControl>> timeControls;
    public final TimeControlFlowMapper preferredTimeControl;

    public TimeControlRepository(TimeControlDao timeControlDao, DataStore<Preferences> preferencesStore) {
        Intrinsics.checkNotNullParameter(timeControlDao, "timerDao");
        this.timeControlDao = timeControlDao;
        this.preferencesStore = preferencesStore;
        // Every reader shares this one flow object rather than asking the DAO again.
        this.timeControls = timeControlDao.getAllTimeControls();
        Flow<Preferences> preferencesFlow = preferencesStore.getData();
        PreferredTimeControlFlowLambda flowLambda = new PreferredTimeControlFlowLambda(null);
        Flow<Preferences> wrappedFlow = TimeControlFlowMapperKt.catchErrors(preferencesFlow, flowLambda);
        this.preferredTimeControl = new TimeControlFlowMapper(wrappedFlow);
    }

    /**
     * The writes below are suspending calls for Kotlin: each takes the caller's continuation last.
     */
    public final Object insert(TimeControl timeControl, Continuation<? super Unit> continuation) {
        return timeControlDao.insert(timeControl, continuation);
    }

    public final Object update(TimeControl timeControl, Continuation<? super Unit> continuation) {
        return timeControlDao.update(timeControl, continuation);
    }

    public final Object delete(TimeControl timeControl, Continuation<? super Unit> continuation) {
        return timeControlDao.delete(timeControl, continuation);
    }

    /**
     * Saves the control's times, increments and mode as the one the clock loads at start.
     */
    public final Object updatePreferredTimeControl(TimeControl timeControl, Continuation<? super Preferences> continuation) {
        // edit hands a MutablePreferences to the lambda and saves its changes, and the
        // continuation receives the resulting Preferences. The title, id and creation time are not
        // written, so they are not kept.
        return PreferencesKt.edit(preferencesStore, new UpdatePreferredTimeControlLambda(timeControl, null), continuation);
    }

    public static final class PreferenceKeys {
        /**
         * These key names are what the DataStore stores, so renaming one leaves earlier saved
         * values unreadable under the new name.
         */
        public static final Preferences.Key<Long> timePlayer1Key = new Preferences.Key<>("time_player1");
        public static final Preferences.Key<Long> timePlayer2Key = new Preferences.Key<>("time_player2");
        public static final Preferences.Key<Long> incrementPlayer1Key = new Preferences.Key<>("increment_player1");
        public static final Preferences.Key<Long> incrementPlayer2Key = new Preferences.Key<>("increment_player2");
        public static final Preferences.Key<Integer> modeKey = new Preferences.Key<>("mode");
    }
}
