/*
 * Handles an hours, minutes and seconds value picked for the editor's increment field. It writes
 * the formatted value into incrementInput and stores the value in milliseconds as the penalty of
 * the player chosen by the selected tab. When switchPlayers is checked it copies that penalty to
 * the other player, and it records the three values on the fragment's incrementTimePicker.
 */
package app.clock.ui;

import app.binding.TimeControlEditorBinding;
import com.bradarix.chessclock.AddEditTimeFragment;
import util.TimeFormatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class AddEditTimePickerCallback extends Lambda<Unit> implements Function3<Integer, Integer, Integer, Unit> {
    public final AddEditTimeFragment fragment;

    public AddEditTimePickerCallback(AddEditTimeFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Integer obj, Integer obj2, Integer obj3) {
        int hours = ((Number) obj).intValue();
        int minutes = ((Number) obj2).intValue();
        int seconds = ((Number) obj3).intValue();
        AddEditTimeFragment addEditFragment = fragment;

        TimeControlEditorBinding binding = addEditFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.incrementInput.setText(TimeFormatUtils.formatTime(hours, minutes, seconds));

        TimeControlEditorBinding binding2 = addEditFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Tab 0 writes player 1's penalty and treats player 2's penalty as the other one; any
        // other tab reverses them.
        boolean isWhiteTab = binding2.tabLayout.getSelectedTabPosition() == 0;
        MutableLiveData<Long> whiteIncrement = isWhiteTab ? addEditFragment.viewModel().player1Penalty : addEditFragment.viewModel().player2Penalty;
        MutableLiveData<Long> blackIncrement = isWhiteTab ? addEditFragment.viewModel().player2Penalty : addEditFragment.viewModel().player1Penalty;
        // The increment is stored from minutes and seconds only
        long totalMs = (long) ((minutes * 60 + seconds) * 1000);
        // Example: 1 minute and 30 seconds give (60 + 30) * 1000 = 90000 ms.
        whiteIncrement.setValue(totalMs);

        TimeControlEditorBinding binding3 = addEditFragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With switchPlayers checked, both players end up with the same increment; setValue takes
        // effect at once, so getValue returns the value just set.
        if (binding3.switchPlayers.isChecked()) {
            blackIncrement.setValue(whiteIncrement.getValue());
        }
        // UninitializedPropertyAccessException is thrown if incrementTimePicker is unset, after
        // the text and penalties have already been updated.
        EditTimeDialogFragment timePicker = addEditFragment.incrementTimePicker;
        if (timePicker != null) {
            timePicker.seconds = seconds;
            timePicker.minutes = minutes;
            timePicker.hours = hours;
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("incrementTimePicker");
        throw null;
    }
}
