package app.repository;

import continuation.ResumeHandle;
import coroutinesupport.DebugInfo;
import coroutinesupport.SuspendLambdaBase;
import functions.Lambda2;
import helpers.TimeFormatUtils;
import nullsafety.Checks;
import preferences.MutablePreferenceMap;
import preferences.PreferenceMap;
import units.UnitValue;

@DebugInfo(c = "com.bradarix.chessclock.data.TimeControlRepository$updatePreferredTimeControl$2", f = "TimeControlRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdatePreferredTimeControlLambda
        extends SuspendLambdaBase implements Lambda2 {
    public Object preferences;
    public final TimeControl timeControl;

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // create binds the incoming preferences to a new instance, so this shared instance's
        // fields are never changed by a call.
        UpdatePreferredTimeControlLambda lambda = (UpdatePreferredTimeControlLambda) (Object) create(preferences, (ResumeHandle) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TimeFormatUtils.throwOnFailure(result);
        // preferences must be the mutable map set by create. Any other type fails this cast.
        MutablePreferenceMap mutablePreferences = (MutablePreferenceMap) this.preferences;
        TimeControl timeControl = this.timeControl;
        long timePlayer1 = timeControl.timePlayer1;
        // Each value is boxed to match its key's type: Long for the times and increments, Integer
        // for mode.
        Long value = new Long(timePlayer1);
        PreferenceMap.Key<Long> key = TimeControlRepository.PreferenceKeys.timePlayer1Key;
        Checks.paramNotNull(key, "key");
        mutablePreferences.put(key, value);
        value = new Long(timeControl.timePlayer2);
        key = TimeControlRepository.PreferenceKeys.timePlayer2Key;
        Checks.paramNotNull(key, "key");
        mutablePreferences.put(key, value);
        value = new Long(timeControl.incrementPlayer1);
        key = TimeControlRepository.PreferenceKeys.incrementPlayer1Key;
        Checks.paramNotNull(key, "key");
        mutablePreferences.put(key, value);
        value = new Long(timeControl.incrementPlayer2);
        key = TimeControlRepository.PreferenceKeys.incrementPlayer2Key;
        Checks.paramNotNull(key, "key");
        mutablePreferences.put(key, value);
        // Mode is stored as Integer because modeKey is typed Integer, unlike the Long keys above.
        Integer modeValue = new Integer(timeControl.mode);
        PreferenceMap.Key<Integer> modeKey = TimeControlRepository.PreferenceKeys.modeKey;
        Checks.paramNotNull(modeKey, "key");
        mutablePreferences.put(modeKey, modeValue);
        return UnitValue.INSTANCE;
    }

    public UpdatePreferredTimeControlLambda(TimeControl timeControl, ResumeHandle<? super UpdatePreferredTimeControlLambda> completion) {
        // Arity 2 matches the two arguments of invoke.
        super(2, (ResumeHandle) completion);
        this.timeControl = timeControl;
    }

    @Override
    public final ResumeHandle<UnitValue> create(Object value, ResumeHandle<?> completion) {
        // The copy keeps the same timeControl, and only preferences differs per call.
        UpdatePreferredTimeControlLambda lambda = new UpdatePreferredTimeControlLambda(timeControl, (ResumeHandle) completion);
        lambda.preferences = value;
        return (ResumeHandle<UnitValue>) (ResumeHandle) lambda;
    }
}
