/*
 * Single LiveData observer for the clock fragment whose kind decides how each new value is applied
 * to the bound views or the view model. The kinds cover the restart state with active-player
 * colouring, the move count text, immersive system UI, player-one time with its delay, a click
 * sound, and the green or grey colouring of the row layout. Two kinds, the system UI and the
 * sound, also write a view model flag back to false after acting.
 */
package app.clock.ui;

import android.media.MediaPlayer;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import util.TimeFormatUtils;

import com.bradarix.chessclock.ClockFragment;
import com.bradarix.chessclock.R;

public final class ClockObserver2 implements Observer<Object> {
    public final ClockFragment fragment;
    /**
     * Chooses the branch in onChanged; each kind expects a different value type, so a mismatched
     * value makes the cast throw ClassCastException.
     */
    public final int kind;

    public ClockObserver2(ClockFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        ClockFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Boolean showRestart = (Boolean) obj;
                // When showRestart is false the selected icon becomes INVISIBLE (4) and the active
                // player's area turns orange; with neither player active only the icon is hidden.
                // True makes the icon VISIBLE (0).
                if (!showRestart) {
                    fragment.binding.selectedIcon.setVisibility(4);
                    if (Boolean.TRUE.equals(fragment.viewModel().player1Active.getValue())) {
                        fragment.binding.contentLayout.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.orange_900));
                        fragment.binding.titleText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.clock_text));
                        fragment.binding.timeText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                        return;
                    } else if (Boolean.TRUE.equals(fragment.viewModel().player2Active.getValue())) {
                        fragment.binding.rowLayout.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.orange_900));
                        fragment.binding.modeText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.clock_text));
                        fragment.binding.playerText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                        return;
                    } else {
                        return;
                    }
                } else {
                    fragment.binding.selectedIcon.setVisibility(0);
                    return;
                }
            case 1:
                Integer it = (Integer) obj;
                // The count is substituted into the numOfMoves format string.
                fragment.binding.tvTimeOut.setText(fragment.requireContext().getString(R.string.numOfMoves, it));
                return;
            case 2:
                Boolean hideSystemUi = (Boolean) obj;
                if (hideSystemUi.booleanValue()) {
                    // sticky immersive mode: hide the status and navigation bars
                    fragment.requireActivity().getWindow().getDecorView().setSystemUiVisibility(5638);
                    // After the bars are hidden, player1Flagged is set back to false; a false
                    // value does nothing here.
                    fragment.viewModel().player1Flagged.setValue(Boolean.FALSE);
                    return;
                }
                return;
            case 3:
                Long timeInMillis = (Long) obj;
                // Example: 65,000 ms with player1Millis 60,000 shows 60,000 ms as the main time
                // and the 5,000 ms excess in the delay text; at or below 60,000 the delay shows 0.
                fragment.binding.titleText.setText(TimeFormatUtils.formatDuration(Math.min(timeInMillis.longValue(), fragment.viewModel().player1Millis)));
                fragment.binding.timeText.setText(fragment.requireContext().getString(R.string.delayTime, TimeFormatUtils.formatDuration(Math.max(timeInMillis.longValue() - fragment.viewModel().player1Millis, 0L))));
                return;
            case 4:
                Boolean playSound = (Boolean) obj;
                if (playSound.booleanValue()) {
                    // player2Flagged is reset to false before playing; with no media player only
                    // this reset happens.
                    fragment.viewModel().player2Flagged.setValue(Boolean.FALSE);
                    MediaPlayer mediaPlayer = fragment.mediaPlayer;
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            // Seeking back to 0 replays the click from its start.
                            mediaPlayer.seekTo(0);
                        }
                        // Reached both after a rewind and when nothing was playing, so each true
                        // value starts the sound once.
                        mediaPlayer.start();
                        return;
                    }
                    return;
                }
                return;
            default:
                Boolean active = (Boolean) obj;
                // True paints the row green with white text; false restores the grey background
                // with clock_text and black text, so every value sets all three views.
                if (active.booleanValue()) {
                    fragment.binding.rowLayout.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.green_light_500));
                    fragment.binding.modeText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                    fragment.binding.playerText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                } else {
                    fragment.binding.rowLayout.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.grey_400));
                    fragment.binding.modeText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.clock_text));
                    fragment.binding.playerText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black));
                }
                return;
        }
    }
}
