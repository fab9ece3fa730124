/*
 * Handles the confirm buttons of dialogs, choosing the action by the constructor index. Index 0
 * leaves the editor by navigating up. Index 1 hides the restart prompt, reapplies the current time
 * control and sets player1Flagged. Index 2 and every other index read hours, minutes and seconds
 * from a time-entry form and pass them to a three-argument callback. The two form readers differ
 * only in the owner type they cast to, the flag that decides whether hours count, and which
 * callback receives the values: the view model's onTickCallback or the fragment's own onTimeSet.
 */
package app.clock.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.binding.EditTimeBinding;

import com.bradarix.chessclock.AddEditTimeFragment;
import com.bradarix.chessclock.ClockFragment;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import util.TimeFormatUtils;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int i;
    public final Fragment owner;

    public DialogConfirmListener(int i, Fragment fragment) {
        this.i = i;
        this.owner = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.i) {
            case 0: {
                AddEditTimeFragment fragment = (AddEditTimeFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TimeFormatUtils.findNavController(fragment).navigateUp();
                return;
            }
            case 1: {
                ClockFragment fragment = (ClockFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().showRestart.setValue(Boolean.FALSE);
                // Unlike the matching case in DialogActionListener, this case calls applyControl
                // between hiding the prompt and setting the flag. That resets both times, move
                // counts and timers to currentControl.
                fragment.getViewModel().applyControl();
                fragment.getViewModel().player1Flagged.setValue(Boolean.TRUE);
                return;
            }
            case 2: {
                EditTimeDialogFragment2 editTimeDialogFragment = (EditTimeDialogFragment2) this.owner;
                Intrinsics.checkNotNullParameter(editTimeDialogFragment, "this$0");
                EditTimeBinding editTimeBinding = editTimeDialogFragment.binding;
                if (editTimeBinding != null) {
                    // Blank or non-numeric text parses to null and then becomes 0, so "12" gives
                    // 12 and "1a" gives 0. toIntOrNull accepts a sign, so "-5" gives -5, and no
                    // range is checked, so "75" minutes passes through as 75.
                    Integer hours = StringsKt.toIntOrNull(String.valueOf(editTimeBinding.hoursInput.getText()));
                    Integer zero = 0;
                    if (hours == null) {
                        hours = zero;
                    }
                    // When showExtra is false the hours field does not count, and any number typed
                    // there is replaced by 0.
                    if (!editTimeDialogFragment.showExtra) {
                        hours = zero;
                    }
                    TimeControlViewModel viewModel = editTimeDialogFragment.getViewModel();
                    EditTimeBinding editTimeBinding2 = editTimeDialogFragment.binding;
                    if (editTimeBinding2 != null) {
                        Integer minutes = StringsKt.toIntOrNull(String.valueOf(editTimeBinding2.minutesInput.getText()));
                        if (minutes == null) {
                            minutes = zero;
                        }
                        EditTimeBinding editTimeBinding3 = editTimeDialogFragment.binding;
                        if (editTimeBinding3 != null) {
                            Integer seconds = StringsKt.toIntOrNull(String.valueOf(editTimeBinding3.secondsInput.getText()));
                            if (seconds == null) {
                                seconds = zero;
                            }
                            // onTickCallback starts as NoOpTickCallback. Unless a screen has
                            // replaced it, the entered values are discarded.
                            viewModel.onTickCallback.invoke(hours, minutes, seconds);
                            return;
                        }
                    }
                }
                // This is reached when binding is null at any of the three reads, so the dialog's
                // binding must still exist when the button is pressed.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                EditTimeDialogFragment timePickerDialogFragment = (EditTimeDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(timePickerDialogFragment, "this$0");
                EditTimeBinding editTimeBinding = timePickerDialogFragment.binding;
                if (editTimeBinding != null) {
                    Integer hours = StringsKt.toIntOrNull(String.valueOf(editTimeBinding.hoursInput.getText()));
                    Integer zero = 0;
                    if (hours == null) {
                        hours = zero;
                    }
                    // This follows the same rule as the branch above, but it is controlled by
                    // showHours.
                    if (!timePickerDialogFragment.showHours) {
                        hours = zero;
                    }
                    Function3 onTimeSet = timePickerDialogFragment.onTimeSet;
                    EditTimeBinding editTimeBinding2 = timePickerDialogFragment.binding;
                    if (editTimeBinding2 != null) {
                        Integer minutes = StringsKt.toIntOrNull(String.valueOf(editTimeBinding2.minutesInput.getText()));
                        // Minutes get the same null-to-0 fallback, held as a primitive int and
                        // boxed again for the call.
                        int minuteValue = minutes != null ? minutes.intValue() : 0;
                        EditTimeBinding editTimeBinding3 = timePickerDialogFragment.binding;
                        if (editTimeBinding3 != null) {
                            Integer seconds = StringsKt.toIntOrNull(String.valueOf(editTimeBinding3.secondsInput.getText()));
                            if (seconds == null) {
                                seconds = zero;
                            }
                            // The arguments go in hours, minutes, seconds order. For example,
                            // inputs "", "5", "30" with showHours false produce (0, 5, 30).
                            onTimeSet.invoke(hours, Integer.valueOf(minuteValue), seconds);
                            return;
                        }
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
