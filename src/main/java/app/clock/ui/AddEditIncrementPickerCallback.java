package app.clock.ui;

import app.binding.TimeControlEditorBinding;
import com.bradarix.chessclock.AddEditTimeFragment;
import util.TimeFormatUtils;

/**
 * Applies a picked hours/minutes/seconds value to timeInput and to the stored time of the side
 * selected by the tab.
 */
public final class AddEditIncrementPickerCallback extends s4.j_2 implements r4.q_2 {
    public final AddEditTimeFragment fragment;

    public AddEditIncrementPickerCallback(AddEditTimeFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        int hours = ((Number) obj).intValue();
        int minutes = ((Number) obj2).intValue();
        int seconds = ((Number) obj3).intValue();
        AddEditTimeFragment addEditFragment = fragment;

        TimeControlEditorBinding binding = addEditFragment.binding;
        if (binding == null) {
            s4.i_2.i("binding");
            throw null;
        }
        binding.timeInput.setText(TimeFormatUtils.formatTime(hours, minutes, seconds));

        TimeControlEditorBinding binding2 = addEditFragment.binding;
        if (binding2 == null) {
            s4.i_2.i("binding");
            throw null;
        }
        // Tab 0 treats mainTime as this side and altTime as the other. Any other tab swaps them.
        boolean isWhiteTab = binding2.tabLayout.getSelectedTabPosition() == 0;
        androidx.lifecycle.c0_2<Long> whiteTime = isWhiteTab ? addEditFragment.viewModel().mainTime : addEditFragment.viewModel().altTime;
        androidx.lifecycle.c0_2<Long> blackTime = isWhiteTab ? addEditFragment.viewModel().altTime : addEditFragment.viewModel().mainTime;

        // Storing the value, and any mirroring to the other side, is left to applyPickedTime.
        AddEditTimeFragment.applyPickedTime(addEditFragment, whiteTime, blackTime, hours, minutes, seconds);

        TimeDurationPicker timePicker = addEditFragment.timePicker;
        if (timePicker != null) {
            // The picker fields are set to the value just applied.
            timePicker.seconds = seconds;
            timePicker.minutes = minutes;
            timePicker.hours = hours;
            return i4.g_2.a;
        }
        s4.i_2.i("timePicker");
        throw null;
    }
}
