/*
 * The same state machine as the delete coroutine. At label 0 it asks FlowKt.first for the first
 * value of the repository's preferredTimeControl flow, and returns COROUTINE_SUSPENDED if it must
 * wait. The resume arrives at label 1 with that value in result. Either way control falls through
 * to store the control, apply it and clear firstLoad.
 */
package app.clock.ui;

import app.repository.TimeControl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

import util.TimeFormatUtils;

/**
 * Started by the view model: reads the saved preferred control once, makes it the current one
 * and resets both clocks to it. firstLoad stays true until then.
 */
@DebugMetadata(c = "app.clock.ui.TimeControlViewModel$1", f = "TimeControlViewModel.java", l = {}, m = "invokeSuspend")
public final class InitTimeControlsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimeControlViewModel viewModel;
    public int label;

    public InitTimeControlsCoroutine(TimeControlViewModel viewModel, Continuation<? super InitTimeControlsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        InitTimeControlsCoroutine coroutine = (InitTimeControlsCoroutine) (Object) create(scope, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                TimeFormatUtils.throwOnFailure(result);
                label = 1;
                // result is reused here: when first returns without suspending it already holds
                // the TimeControl, just as the resumed value does in case 1, so the code after the
                // switch reads it the same way in both cases.
                result = FlowKt.first(viewModel.repository.preferredTimeControl, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                // A failed Result, for example from an error in the flow, is rethrown here before
                // the cast below.
                TimeFormatUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // currentControl is assigned before applyControl, the same order SettingsItemClickHandler
        // uses, and firstLoad is cleared only after both.
        viewModel.currentControl = (TimeControl) result;
        viewModel.applyControl();
        viewModel.firstLoad = false;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The copy starts at label 0, so each invoke reads the flow afresh.
        return (Continuation<Unit>) (Continuation) new InitTimeControlsCoroutine(viewModel, (Continuation) completion);
    }
}
