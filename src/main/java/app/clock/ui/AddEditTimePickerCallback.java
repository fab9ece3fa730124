package app.clock.ui;

import app.binding.TimeControlEditorBinding;
import com.bradarix.chessclock.AddEditTimeFragment;
import util.TimeFormatUtils;

/**
 * Applies a picked hours/minutes/seconds value to incrementInput and to the stored increment of
 * the side selected by the tab.
 */
public final class AddEditTimePickerCallback extends s4.j_2 implements r4.q_2 {
    public final AddEditTimeFragment fragment;

    public AddEditTimePickerCallback(AddEditTimeFragment fragment) {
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
        // The shown text includes hours, although the stored value below drops them.
        binding.incrementInput.setText(TimeFormatUtils.formatTime(hours, minutes, seconds));

        TimeControlEditorBinding binding2 = addEditFragment.binding;
        if (binding2 == null) {
            s4.i_2.i("binding");
            throw null;
        }
        boolean isWhiteTab = binding2.tabLayout.getSelectedTabPosition() == 0;
        // On tab 0 the picked value goes to mainIncrement and is mirrored to altIncrement. On any
        // other tab the roles are swapped.
        androidx.lifecycle.c0_2 whiteIncrement = isWhiteTab ? addEditFragment.viewModel().mainIncrement : addEditFragment.viewModel().altIncrement;
        androidx.lifecycle.c0_2 blackIncrement = isWhiteTab ? addEditFragment.viewModel().altIncrement : addEditFragment.viewModel().mainIncrement;
        // The increment is stored from minutes and seconds only
        long totalMs = (long) ((minutes * 60 + seconds) * 1000);
        // Example: 2 min 30 s gives (2*60+30)*1000 = 150000 ms.
        whiteIncrement.j(totalMs);

        TimeControlEditorBinding binding3 = addEditFragment.binding;
        if (binding3 == null) {
            s4.i_2.i("binding");
            throw null;
        }
        if (binding3.switchPlayers.isChecked()) {
            // A checked switch copies the new increment to the other side so both players share
            // it.
            blackIncrement.j(whiteIncrement.d());
        }
        TimeDurationPicker timePicker = addEditFragment.incrementTimePicker;
        if (timePicker != null) {
            // All three fields, hours included, are written back to the picker.
            timePicker.seconds = seconds;
            timePicker.minutes = minutes;
            timePicker.hours = hours;
            return i4.g_2.a;
        }
        s4.i_2.i("incrementTimePicker");
        throw null;
    }
}
