package listener;

import android.view.View;

import com.bradarix.chessclock.SettingsFragment;

/**
 * The settings screen's New button: opens the editor for a new time control. kind is the
 * caller's tag for the button.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public ActionClickListener(int kind, SettingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.addNewTimeControl();
    }
}
