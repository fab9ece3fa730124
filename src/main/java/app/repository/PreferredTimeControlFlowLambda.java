/*
 * Three-argument suspend lambda that the repository passes, with the preferences flow, to
 * TimeControlFlowMapperKt.catchErrors. Each call builds a fresh instance around the given
 * continuation and runs its body once. The body touches neither the collector nor the error, so it
 * emits nothing and returns Unit.
 */
package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import util.TimeFormatUtils;

@DebugMetadata(c = "com.bradarix.chessclock.data.TimeControlRepository$preferredTimeControl$1", f = "TimeControlRepository.kt", l = {}, m = "invokeSuspend")
public final class PreferredTimeControlFlowLambda
        extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        PreferredTimeControlFlowLambda lambda = new PreferredTimeControlFlowLambda((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed result is checked before the body runs; the body then returns Unit without
        // suspending.
        TimeFormatUtils.throwOnFailure(result);
        // Evaluates a default creation timestamp whose value is not used.
        if ((0x81 & 0x80) != 0) {
            System.currentTimeMillis();
        }
        return Unit.INSTANCE;
    }

    public PreferredTimeControlFlowLambda(Continuation<? super PreferredTimeControlFlowLambda> completion) {
        super(3, (Continuation) completion);
    }
}
