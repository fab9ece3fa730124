package app.repository;

import java.util.List;

import datastorage.DataContainer;
import kotlinx.coroutines.flow.Flow;
import nullsafety.Checks;
import preferences.PreferenceMap;
import preferences.PreferenceStore;

/**
 * Both flows are built once, in the constructor, from the injected DAO and preference store.
 */
public final class TimeControlRepository {
    public final TimeControlDao timeControlDao;
    public final DataContainer<PreferenceMap> preferencesStore;
    public final Flow<List<TimeControl>> timeControls;
    public final TimeControlFlowMapper preferredTimeControl;

    public TimeControlRepository(TimeControlDao timeControlDao, PreferenceStore preferencesStore) {
        // Only the DAO is checked here. A null preference store fails at getData below instead.
        Checks.paramNotNull(timeControlDao, "timerDao");
        this.timeControlDao = timeControlDao;
        this.preferencesStore = preferencesStore;
        this.timeControls = timeControlDao.getAllTimeControls();
        Flow<PreferenceMap> preferencesFlow = preferencesStore.getData();
        PreferredTimeControlFlowLambda flowLambda = new PreferredTimeControlFlowLambda(null);
        kotlinx.coroutines.flow.e_2 wrappedFlow = new kotlinx.coroutines.flow.e_2(preferencesFlow, flowLambda);
        this.preferredTimeControl = new TimeControlFlowMapper(wrappedFlow);
    }

    /**
     * Only the four clock values and mode are stored. Changing a key string leaves values saved
     * under the old name unread.
     */
    public static final class PreferenceKeys {
        public static final PreferenceMap.Key<Long> timePlayer1Key = new PreferenceMap.Key<>("time_player1");
        public static final PreferenceMap.Key<Long> timePlayer2Key = new PreferenceMap.Key<>("time_player2");
        public static final PreferenceMap.Key<Long> incrementPlayer1Key = new PreferenceMap.Key<>("increment_player1");
        public static final PreferenceMap.Key<Long> incrementPlayer2Key = new PreferenceMap.Key<>("increment_player2");
        public static final PreferenceMap.Key<Integer> modeKey = new PreferenceMap.Key<>("mode");
    }
}
