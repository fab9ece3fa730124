/*
 * Builds a Material alert dialog with hour, minute and second inputs. Callers set hours, minutes
 * and seconds, directly or through setTimeMillis, along with title, labels and showHours. These
 * must be set before the dialog is created, because onCreateDialog reads them once to fill the
 * inputs. Each input gets a watcher that caps what is typed, and the two buttons get listeners
 * that are handed this fragment.
 */
package app.clock.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.binding.EditTimeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class EditTimeDialogFragment extends DialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public final String negativeText = "Cancel";
    public String positiveText = "Ok";
    /**
     * Defaults to a callback that ignores the three values.
     */
    public Function3<? super Integer, ? super Integer, ? super Integer, Unit> onTimeSet = TimeChangedAction.INSTANCE;
    public int hours;
    public int minutes;
    public String title;
    public boolean showHours = true;
    public int seconds;
    public EditTimeBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = null;
        FragmentActivity activity = getActivity();

        // Without an attached activity no dialog is built and an IllegalStateException is thrown.
        if (activity != null) {
            MaterialAlertDialogBuilder dlg = new MaterialAlertDialogBuilder(activity);
            LayoutInflater inflater = requireActivity().getLayoutInflater();
            // The binding is stored in a field, so it refers to the views of the most recently
            // created dialog.
            binding = EditTimeBinding.inflate(inflater, null, false);
            String hoursStr = formatTwoDigits(hours);
            binding.hoursInput.setText(hoursStr);
            String minStr = formatTwoDigits(minutes);
            binding.minutesInput.setText(minStr);
            String secStr = formatTwoDigits(seconds);
            binding.secondsInput.setText(secStr);
            // Hiding the hours container leaves the hours field filled but out of view.
            if (!showHours)
                binding.hoursContainer.setVisibility(View.GONE);
            dlg.setView(binding.getRoot());
            if (title != null)
                dlg.setTitle(title);
            dlg.setPositiveButton(positiveText, new DialogConfirmListener(3, this));
            dlg.setNegativeButton(negativeText, new DialogActionListener(4, this));
            TextView hours = binding.hoursInput;
            hours.addTextChangedListener(new HoursWatcher());
            TextView minutes = binding.minutesInput;
            minutes.addTextChangedListener(new MinutesWatcher());
            TextView seconds = binding.secondsInput;
            seconds.addTextChangedListener(new SecondsWatcher());
            dialog = dlg.create();
        }
        if (dialog != null)
            return dialog;
        throw new IllegalStateException("Activity cannot be null");
    }

    public final String formatTwoDigits(int value) {
        // Pads single digits: 7 gives "07", 12 gives "12".
        return value > 9 ? String.valueOf(value) : "0" + value;
    }

    public final void setTimeMillis(long millis) {
        // Example: 3,725,000 ms is 3725 s, giving 5 seconds, 2 minutes and 1 hour; the fraction of
        // a second is dropped and hours wrap modulo 60.
        int timeSeconds = (int) (millis / 1000);
        int seconds = timeSeconds % 60;
        int totalMinutes = timeSeconds / 60;
        int minutes = totalMinutes % 60;
        this.seconds = seconds;
        this.minutes = minutes;
        hours = totalMinutes / 60 % 60;
    }
}
