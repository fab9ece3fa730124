/*
 * Handles clicks on two views of the time-control editor, choosing the behaviour by the index
 * given at construction. Index 0 opens the time picker dialog, and any other index submits the
 * editor through the fragment.
 */
package app.clock.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bradarix.chessclock.AddEditTimeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AddEditTimeClickListener implements View.OnClickListener {
    /**
     * This value picks the branch in onClick: 0 opens the picker and every other value submits.
     */
    public final int i;
    public final AddEditTimeFragment fragment;

    public AddEditTimeClickListener(AddEditTimeFragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.i) {
            case 0: {
                AddEditTimeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The click is ignored if it comes within 200 ms of the last accepted one. It is
                // also ignored if a dialog tagged "time_picker" is already attached, so rapid taps
                // cannot show the picker twice.
                if (System.currentTimeMillis() - fragment.lastClickTime > 200 && fragment.requireActivity().getSupportFragmentManager().findFragmentByTag("time_picker") == null) {
                    // The time is stamped only on an accepted click, so the 200 ms window counts
                    // from the last opening of the picker, not from ignored taps.
                    fragment.lastClickTime = System.currentTimeMillis();
                    // If timePicker was never set, the show call is replaced by an
                    // uninitialised-property exception.
                    DialogFragment dialogFragment = fragment.timePicker;
                    if (dialogFragment != null) {
                        dialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "time_picker");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("timePicker");
                        throw null;
                    }
                }
                return;
            }
            default: {
                AddEditTimeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.submit();
                return;
            }
        }
    }
}
