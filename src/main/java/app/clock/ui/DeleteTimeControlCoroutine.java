/*
 * Kotlin's suspend-lambda shape, written out in Java: invoke builds a fresh copy through create
 * and runs invokeSuspend with Unit. At label 0 it calls the repository's delete and returns
 * COROUTINE_SUSPENDED if delete suspends. Resuming lands at label 1, which only checks the result
 * for failure. Both paths end with Unit.
 */
package app.clock.ui;

import app.repository.TimeControl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import util.TimeFormatUtils;

/**
 * Deletes one time control through the repository, in the view model's scope.
 */
@DebugMetadata(c = "app.clock.ui.DialogActionListener$1", f = "DialogActionListener.java", l = {}, m = "invokeSuspend")
public final class DeleteTimeControlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimeControlViewModel viewModel;
    public final TimeControl timeControl;
    // 0 before delete is called and 1 after; any other value reaches the IllegalStateException
    // branch.
    public int label;

    public DeleteTimeControlCoroutine(TimeControlViewModel viewModel, TimeControl timeControl, Continuation<? super DeleteTimeControlCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.timeControl = timeControl;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteTimeControlCoroutine coroutine = (DeleteTimeControlCoroutine) (Object) create(scope, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                // On the first run result is the Unit from invoke; throwOnFailure rethrows only if
                // a failed Result is passed in.
                TimeFormatUtils.throwOnFailure(result);
                // Set before the call, so a resume after suspension enters case 1 instead of
                // deleting a second time.
                label = 1;
                if (viewModel.repository.delete(timeControl, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                TimeFormatUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance starts at label 0 with the same view model and control, so each invoke
        // runs its own state machine.
        return (Continuation<Unit>) (Continuation) new DeleteTimeControlCoroutine(viewModel, timeControl, (Continuation) completion);
    }
}
