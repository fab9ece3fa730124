/*
 * Dialog cancel handler that sets the fragment view model's showRestart to false and then
 * player1Flagged to true.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.bradarix.chessclock.ClockFragment;

public final class ClockCancelListener implements DialogInterface.OnCancelListener {
    public final ClockFragment fragment;

    /**
     * Holds the fragment so onCancel can reach its view model.
     */
    public ClockCancelListener(ClockFragment clockFragment) {
        this.fragment = clockFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ClockFragment fragment = this.fragment;
        fragment.viewModel().showRestart.setValue(Boolean.FALSE);
        fragment.viewModel().player1Flagged.setValue(Boolean.TRUE);
    }
}
