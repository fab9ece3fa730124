package listener;

import android.view.View;

import com.bradarix.chessclock.SettingsFragment;

/**
 * The settings screen's Select button: goes back to the clock with the chosen control. kind is
 * the caller's tag for the button.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public ButtonClickListener(int kind, SettingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.popBackAndResetToolbar();
    }
}
