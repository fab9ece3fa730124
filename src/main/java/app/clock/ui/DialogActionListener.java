/*
 * Sends dialog button presses back to the fragment that created the dialog. The index given at
 * construction decides which fragment type the owner is cast to and what runs. Index 0 submits the
 * time-control editor. Index 1 hides the restart prompt and sets player1Flagged on the clock
 * screen. Index 3 deletes the time controls selected in the settings list. The other indexes do
 * nothing after the owner check. The owner must be the type its index expects, or the cast throws
 * ClassCastException.
 */
package app.clock.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.bradarix.chessclock.AddEditTimeFragment;
import com.bradarix.chessclock.ClockFragment;
import com.bradarix.chessclock.SettingsFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.repository.TimeControl;

import util.TimeFormatUtils;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * This value is fixed for each instance, and every case casts owner unconditionally, so it
     * must match the owner's type.
     */
    public final int i;
    public final Fragment owner;

    public DialogActionListener(int i, Fragment fragment) {
        this.i = i;
        this.owner = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.i) {
            case 0: {
                AddEditTimeFragment fragment = (AddEditTimeFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.submit();
                return;
            }
            case 1: {
                ClockFragment fragment = (ClockFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This hides the restart prompt and sets player1Flagged without calling
                // applyControl, unlike the matching case in DialogConfirmListener. So times,
                // counts and timers keep their current values.
                fragment.getViewModel().showRestart.setValue(Boolean.FALSE);
                fragment.getViewModel().player1Flagged.setValue(Boolean.TRUE);
                return;
            }
            case 2: {
                EditTimeDialogFragment fragment = (EditTimeDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return;
            }
            case 3: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TimeControlViewModel viewModel = fragment.getViewModel();
                TimeControlAdapter adapter = fragment.timeControlAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeControlAdapter");
                    throw null;
                }
                HashSet selectedItems = adapter.selectedItems;
                // The selection is copied before it is cleared, so the loop walks a snapshot and
                // the adapter's set is already empty while the deletions are queued.
                ArrayList list = new ArrayList<>(selectedItems);
                selectedItems.clear();
                for (Integer item : (ArrayList<Integer>) list) {
                    // The list is read again for each item. If it has not loaded yet (null), that
                    // item is skipped and nothing is deleted for it. Positions index into the list
                    // as it is now.
                    List timeControls = (List) viewModel.timeControls.getValue();
                    if (timeControls != null) {
                        Intrinsics.checkNotNullExpressionValue(item, "item");
                        TimeControl timeControl = (TimeControl) timeControls.get(item);
                        // Each deletion runs as its own coroutine in the view model's scope, so
                        // this handler returns before any deletion has finished.
                        TimeFormatUtils.launch(TimeFormatUtils.getViewModelScope(viewModel), null, new DeleteTimeControlCoroutine(viewModel, timeControl, null), 3);
                    }
                }
                viewModel.initialized = true;
                TimeControlAdapter adapter2 = fragment.timeControlAdapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeControlAdapter");
                    throw null;
                }
                // A value of -1 means no row is selected. In that case the first row is selected
                // so that something stays chosen after the delete.
                if (adapter2.selectedPosition == -1) {
                    adapter2.selectFirst();
                }
                // Tells the settings screen that the multi-selection is now empty.
                adapter2.onSelectionEmpty.invoke();
                return;
            }
            default: {
                EditTimeDialogFragment fragment = (EditTimeDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return;
            }
        }
    }
}
