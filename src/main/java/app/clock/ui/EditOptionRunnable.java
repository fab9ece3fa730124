package app.clock.ui;

import com.bradarix.chessclock.R;
import com.bradarix.chessclock.SettingsFragment;

import androidx.navigation.NavController;

import util.TimeFormatUtils;

/**
 * Opens the editor on the row at position, from the settings menu's edit_option.
 */
public final class EditOptionRunnable implements Runnable {
    public final SettingsFragment fragment;
    public final int position;

    public EditOptionRunnable(SettingsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        NavController navController = TimeFormatUtils.findNavController(fragment);
        // As in SettingsFragment.addNewTimeControl, the action only starts from the settings screen.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.settingsFragment) {
            navController.navigate(new ActionSettingsToAddEditTimeDirections("Edit Time Control", position));
        }
    }
}
