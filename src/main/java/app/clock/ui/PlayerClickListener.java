/*
 * Click handler for the clock fragment whose kind picks one of three actions. Kind 0 opens the
 * player-two time picker, pre-filled from the lower of player2Time and player2Millis. Kind 1
 * forwards a tap to player one unless a picker is showing. Any other kind toggles pause: when
 * paused it resumes through a player tap, and otherwise it shows the play icon and starts the
 * timers.
 */
package app.clock.ui;

import android.view.View;

import com.bradarix.chessclock.ClockFragment;
import com.bradarix.chessclock.R;

public final class PlayerClickListener implements View.OnClickListener {
    public final ClockFragment fragment;
    public final int kind;

    public PlayerClickListener(ClockFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ClockFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // ignore rapid repeated taps and taps while a picker is already shown
                if (System.currentTimeMillis() - fragment.lastClickTime > 200 && fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("time_picker") == null) {
                    fragment.lastClickTime = System.currentTimeMillis();
                    TimeControlViewModel viewModel = fragment.viewModel();
                    // Only the fragment is passed, so the single-argument EditTickAction
                    // constructor is used; this branch leaves the picker's onConfirm and
                    // cancelText as they are.
                    viewModel.onTickCallback = new EditTickAction(fragment);
                    viewModel.confirmLabel = "Save";
                    EditTimeDialogFragment2 picker = fragment.editTimePickerPlayerTwo;
                    Long player2Time = fragment.viewModel().player2Time.getValue();
                    // Example: 7,384,000 ms gives 7384 s, so 4 seconds, 123 total minutes, 3
                    // minutes and 2 hours.
                    int totalSeconds = (int) (Math.min(player2Time.longValue(), fragment.viewModel().player2Millis) / 1000);
                    int seconds = totalSeconds % 60;
                    int totalMinutes = totalSeconds / 60;
                    int minutes = totalMinutes % 60;
                    int hours = totalMinutes / 60 % 60;
                    picker.seconds = seconds;
                    picker.minutes = minutes;
                    picker.hours = hours;
                    fragment.editTimePickerPlayerTwo.show(fragment.requireActivity().getSupportFragmentManager(), "time_picker");
                }
                return;
            case 1:
                if (!fragment.isPickerShowing()) {
                    fragment.viewModel().tapPlayer1();
                    return;
                }
                return;
            default:
                Boolean paused = fragment.viewModel().paused.getValue();
                // When paused, the pause icon is shown and play resumes by tapping a player.
                // Player one is tapped when firstTick is false and player1Active is false;
                // otherwise player two is tapped.
                if (paused.booleanValue()) {
                    fragment.binding.selectedIcon.setImageResource(R.drawable.ic_action_pause);
                    TimeControlViewModel viewModel = fragment.viewModel();
                    if (!viewModel.firstTick) {
                        Boolean player1Active = viewModel.player1Active.getValue();
                        if (!player1Active.booleanValue()) {
                            viewModel.tapPlayer1();
                            return;
                        }
                    }
                    viewModel.tapPlayer2();
                    return;
                }
                fragment.binding.selectedIcon.setImageResource(R.drawable.ic_action_play);
                fragment.viewModel().startTimers();
                return;
        }
    }
}
