/*
 * A dialog button listener with an empty body. It holds no state, so one instance can serve any
 * number of dialogs.
 */
package app.clock.ui;

import android.content.DialogInterface;

import com.bradarix.chessclock.SettingsFragment;

public final class SettingsDismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
