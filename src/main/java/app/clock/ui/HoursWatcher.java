/*
 * Text watcher that caps an hours field at 11 after each edit, trimming over-long numbers and
 * turning negatives into 0.
 */
package app.clock.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class HoursWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null) {
            try {
                int value = Integer.parseInt(editable.toString());
                // Over 99 drops the last digit and keeps at most two characters: 123 becomes "12".
                // Replacing re-triggers afterTextChanged, so that result is then capped to "11".
                if (value > 99) {
                    String str = String.valueOf(value / 10);
                    editable.replace(0, editable.length(), str, 0, 2);
                } else if (value > 11) {
                    editable.replace(0, editable.length(), "11", 0, 2);
                } else if (value < 0) {
                    editable.replace(0, editable.length(), "0", 0, 1);
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
