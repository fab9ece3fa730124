package app.repository;

import continuation.ResumeHandle;
import coroutinesupport.DebugInfo;
import coroutinesupport.SuspendLambdaBase;
import functions.Lambda3;
import helpers.TimeFormatUtils;
import units.UnitValue;

@DebugInfo(c = "com.bradarix.chessclock.data.TimeControlRepository$preferredTimeControl$1", f = "TimeControlRepository.kt", l = {}, m = "invokeSuspend")
public final class PreferredTimeControlFlowLambda
        extends SuspendLambdaBase implements Lambda3 {

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        PreferredTimeControlFlowLambda lambda = new PreferredTimeControlFlowLambda((ResumeHandle) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TimeFormatUtils.throwOnFailure(result);
        // Evaluates a default creation timestamp whose value is not used.
        if ((0x81 & 0x80) != 0) {
            System.currentTimeMillis();
        }
        return UnitValue.INSTANCE;
    }

    public PreferredTimeControlFlowLambda(ResumeHandle<? super PreferredTimeControlFlowLambda> completion) {
        // Arity 3 matches the three arguments of invoke.
        super(3, (ResumeHandle) completion);
    }
}
