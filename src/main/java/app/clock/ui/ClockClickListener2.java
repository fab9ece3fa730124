/*
 * Click handler for the clock fragment whose kind picks one of three actions. Kind 0 first
 * installs an edit tick callback and button labels, then opens the player-one time picker
 * pre-filled from the lower of player1Time and player1Millis. Kind 1 forwards a tap to player two
 * unless a picker is showing. Any other kind starts the timers when clockEnabled is true and sets
 * showRestart to true either way.
 */
package app.clock.ui;

import android.view.View;

import com.bradarix.chessclock.ClockFragment;

public final class ClockClickListener2 implements View.OnClickListener {
    public final ClockFragment fragment;
    /**
     * Action selector read by onClick: 0, 1, or any other value for the default branch.
     */
    public final int kind;

    public ClockClickListener2(ClockFragment fragment, int i) {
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
                    // Stamps the accepted tap so another within 200 ms is dropped by the check
                    // above.
                    fragment.lastClickTime = System.currentTimeMillis();
                    TimeControlViewModel viewModel = fragment.viewModel();
                    viewModel.onTickCallback = new EditTickAction(fragment, true);
                    viewModel.confirmLabel = "Save";
                    EditTimeDialogFragment2 picker = fragment.editTimePickerPlayerOne;
                    picker.onConfirm = NoOpAction.INSTANCE;
                    picker.cancelText = "Cancel";
                    Long player1Time = fragment.viewModel().player1Time.getValue();
                    // Example: player1Time 3,725,000 ms and player1Millis 5,000,000 give 3725 s,
                    // so 5 seconds, 62 total minutes, 2 minutes and 1 hour; hours wrap modulo 60.
                    int totalSeconds = (int) (Math.min(player1Time.longValue(), fragment.viewModel().player1Millis) / 1000);
                    int seconds = totalSeconds % 60;
                    int totalMinutes = totalSeconds / 60;
                    int minutes = totalMinutes % 60;
                    int hours = totalMinutes / 60 % 60;
                    picker.seconds = seconds;
                    picker.minutes = minutes;
                    picker.hours = hours;
                    fragment.editTimePickerPlayerOne.show(fragment.requireActivity().getSupportFragmentManager(), "time_picker");
                }
                return;
            case 1:
                if (!fragment.isPickerShowing()) {
                    fragment.viewModel().tapPlayer2();
                    return;
                }
                return;
            default:
                Boolean running = fragment.viewModel().clockEnabled.getValue();
                if (running) {
                    fragment.viewModel().startTimers();
                }
                fragment.viewModel().showRestart.setValue(Boolean.TRUE);
                return;
        }
    }
}
