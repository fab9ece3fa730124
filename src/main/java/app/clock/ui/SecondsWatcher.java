/*
 * Text watcher that caps a seconds field at 59 after each edit, with the same trimming and
 * negative handling as the minutes field.
 */
package app.clock.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class SecondsWatcher implements TextWatcher {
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
                int value;
                String str;
                value = Integer.parseInt(editable.toString());
                // Replace takes at most two characters of the shortened number: 1234 becomes "12",
                // and 120 also becomes "12" and stays.
                if (value > 99) {
                    str = String.valueOf(value / 10);
                    editable.replace(0, editable.length(), str, 0, 2);
                } else if (value > 59) {
                    editable.replace(0, editable.length(), "59", 0, 2);
                } else if (value < 0) {
                    // A lone minus sign does not parse, so only complete negatives such as -3
                    // become "0".
                    editable.replace(0, editable.length(), "0", 0, 1);
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
