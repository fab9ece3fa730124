/*
 * When its switch is turned on while the second tab of the time-control editor is selected, copies
 * player 1's default time and penalty into player 2's LiveData. It then writes both values,
 * formatted, into the time and increment inputs. Turning the switch off, or turning it on from
 * another tab, changes nothing.
 */
package app.clock.ui;

import android.widget.CompoundButton;

import app.binding.TimeControlEditorBinding;

import com.bradarix.chessclock.AddEditTimeFragment;

import kotlin.jvm.internal.Intrinsics;

import util.TimeFormatUtils;

public final class TimeValueToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AddEditTimeFragment fragment;

    public TimeValueToggleListener(AddEditTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AddEditTimeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (z) {
            TimeControlEditorBinding timeControlEditorBinding = fragment.binding;
            if (timeControlEditorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Tab positions count from 0, so only the second tab triggers the copy.
            if (timeControlEditorBinding.tabLayout.getSelectedTabPosition() == 1) {
                // The copy is one-way and happens only at the moment of the toggle. Later edits to
                // player 1's values are not carried over unless the switch fires again.
                fragment.getViewModel().player2DefaultTime.setValue(fragment.getViewModel().player1DefaultTime.getValue());
                fragment.getViewModel().player2Penalty.setValue(fragment.getViewModel().player1Penalty.getValue());
                TimeControlEditorBinding timeControlEditorBinding2 = fragment.binding;
                if (timeControlEditorBinding2 != null) {
                    Long value = fragment.getViewModel().player2DefaultTime.getValue();
                    // Player 1's default time must be non-null, because it has just been copied
                    // here and the check throws otherwise.
                    Intrinsics.checkNotNull(value);
                    String timeText = TimeFormatUtils.formatTime(value.longValue());
                    timeControlEditorBinding2.timeInput.setText(timeText);
                    TimeControlEditorBinding timeControlEditorBinding3 = fragment.binding;
                    if (timeControlEditorBinding3 != null) {
                        Object value2 = fragment.getViewModel().player2Penalty.getValue();
                        Intrinsics.checkNotNull(value2);
                        // The penalty is shown in the increment input, formatted by the same
                        // routine as the time.
                        String incrementText = TimeFormatUtils.formatTime(((Number) value2).longValue());
                        timeControlEditorBinding3.incrementInput.setText(incrementText);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
