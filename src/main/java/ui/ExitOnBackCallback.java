package ui;

import androidx.activity.OnBackPressedCallback;

import com.bradarix.chessclock.AddEditTimeFragment;

/**
 * Back on the editor asks the fragment to leave, which asks first when there are unsaved changes.
 */
public final class ExitOnBackCallback extends OnBackPressedCallback {
    public final AddEditTimeFragment fragment;

    public ExitOnBackCallback(AddEditTimeFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.onExitRequested();
    }
}
