/*
 * Suspend lambda that DataStore's edit runs to store the preferred time control. create makes a
 * fresh instance for the same control with the preferences object attached. invoke calls create
 * and then runs the body. The body copies both players' times and increments and the mode into the
 * preferences under the keys in TimeControlRepository.PreferenceKeys, never suspends, and returns
 * Unit.
 */
package app.repository;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import util.TimeFormatUtils;

@DebugMetadata(c = "com.bradarix.chessclock.data.TimeControlRepository$updatePreferredTimeControl$2", f = "TimeControlRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdatePreferredTimeControlLambda
        extends SuspendLambda implements Function2<Object, Object, Object> {
    // This field is set only by create. The body casts it to MutablePreferences, so a value of any
    // other type fails with ClassCastException.
    public Object preferences;
    public final TimeControl timeControl;

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        UpdatePreferredTimeControlLambda lambda = (UpdatePreferredTimeControlLambda) (Object) create(preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed result is passed to TimeFormatUtils.throwOnFailure before any preference is
        // written.
        TimeFormatUtils.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        TimeControl timeControl = this.timeControl;
        long timePlayer1 = timeControl.timePlayer1;
        Long value = new Long(timePlayer1);
        Preferences.Key<Long> key = TimeControlRepository.PreferenceKeys.timePlayer1Key;
        Intrinsics.checkNotNullParameter(key, "key");
        // Each set replaces whatever value the key held, so saving again overwrites the previous
        // preferred control key by key.
        mutablePreferences.set(key, value);
        value = new Long(timeControl.timePlayer2);
        key = TimeControlRepository.PreferenceKeys.timePlayer2Key;
        Intrinsics.checkNotNullParameter(key, "key");
        mutablePreferences.set(key, value);
        value = new Long(timeControl.incrementPlayer1);
        key = TimeControlRepository.PreferenceKeys.incrementPlayer1Key;
        Intrinsics.checkNotNullParameter(key, "key");
        mutablePreferences.set(key, value);
        value = new Long(timeControl.incrementPlayer2);
        key = TimeControlRepository.PreferenceKeys.incrementPlayer2Key;
        Intrinsics.checkNotNullParameter(key, "key");
        mutablePreferences.set(key, value);
        // The mode is stored under an Integer key, unlike the four Long keys above.
        Integer modeValue = new Integer(timeControl.mode);
        Preferences.Key<Integer> modeKey = TimeControlRepository.PreferenceKeys.modeKey;
        Intrinsics.checkNotNullParameter(modeKey, "key");
        mutablePreferences.set(modeKey, modeValue);
        return Unit.INSTANCE;
    }

    public UpdatePreferredTimeControlLambda(TimeControl timeControl, Continuation<? super UpdatePreferredTimeControlLambda> completion) {
        // Arity 2 matches invoke's two parameters, the preferences and the continuation.
        super(2, (Continuation) completion);
        this.timeControl = timeControl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UpdatePreferredTimeControlLambda lambda = new UpdatePreferredTimeControlLambda(timeControl, (Continuation) completion);
        lambda.preferences = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }
}
