package observer;

import androidx.lifecycle.Observer;

import app.repository.TimeControl;

import com.bradarix.chessclock.SettingsFragment;

import java.util.List;

/**
 * Hands each new list of saved time controls to the settings list.
 */
public final class TimeControlsObserver implements Observer<List<TimeControl>> {
    public final SettingsFragment fragment;

    public TimeControlsObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<TimeControl> timeControls) {
        fragment.timeControlAdapter.submitList(timeControls);
    }
}
