package listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bradarix.chessclock.AddEditTimeFragment;

/**
 * The editor's increment field: opens the increment picker, with the same guard as the time
 * field's AddEditTimeClickListener. kind is the caller's tag for the field.
 */
public final class FieldClickListener implements View.OnClickListener {
    public final int kind;
    public final AddEditTimeFragment fragment;

    public FieldClickListener(int kind, AddEditTimeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        // Ignores taps within 200 ms of the last accepted one, and taps while a picker is shown.
        if (System.currentTimeMillis() - fragment.lastClickTime > 200 && fragmentManager.findFragmentByTag("time_picker") == null) {
            fragment.lastClickTime = System.currentTimeMillis();
            fragment.incrementTimePicker.show(fragmentManager, "time_picker");
        }
    }
}
