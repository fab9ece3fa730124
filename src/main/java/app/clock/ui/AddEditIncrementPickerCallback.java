/*
 * Handles an hours, minutes and seconds value picked for the editor's main time field. It writes
 * the formatted value into timeInput and uses the selected tab to decide which player's
 * default-time LiveData is passed first. It hands both LiveData objects to the fragment's
 * updateTime, then records the same three values on the fragment's timePicker.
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

public final class AddEditIncrementPickerCallback extends Lambda<Unit> implements Function3<Integer, Integer, Integer, Unit> {
    public final AddEditTimeFragment fragment;

    public AddEditIncrementPickerCallback(AddEditTimeFragment fragment) {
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
        // The fragment's binding must already be set, or Intrinsics throws
        // UninitializedPropertyAccessException; the throw null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.timeInput.setText(TimeFormatUtils.formatTime(hours, minutes, seconds));

        TimeControlEditorBinding binding2 = addEditFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Tab 0 makes player 1's default time the first argument and player 2's the second; any
        // other tab reverses them.
        boolean isWhiteTab = binding2.tabLayout.getSelectedTabPosition() == 0;
        MutableLiveData<Long> whiteTime = isWhiteTab ? addEditFragment.viewModel().player1DefaultTime : addEditFragment.viewModel().player2DefaultTime;
        MutableLiveData<Long> blackTime = isWhiteTab ? addEditFragment.viewModel().player2DefaultTime : addEditFragment.viewModel().player1DefaultTime;

        addEditFragment.updateTime(whiteTime, blackTime, hours, minutes, seconds);

        // The timePicker check runs after the text and the model have already changed, so a
        // missing picker throws with those updates kept.
        EditTimeDialogFragment timePicker = addEditFragment.timePicker;
        if (timePicker != null) {
            timePicker.seconds = seconds;
            timePicker.minutes = minutes;
            timePicker.hours = hours;
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("timePicker");
        throw null;
    }
}
