/*
 * Supplies the settings screen's options menu and handles its items. onCreateMenu inflates the
 * menu, stores only the first Menu it is given on the fragment, and sets item visibility from the
 * adapter's selected count. onMenuItemSelected dispatches on the item id to one of these actions:
 * back navigation, adding an entry, editing the selected entry, confirming deletion, or scheduling
 * the edit-option action for the selected position.
 */
package app.clock.ui;

import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuProvider;

import com.bradarix.chessclock.R;
import com.bradarix.chessclock.SettingsFragment;

import java.util.ArrayList;

import util.TimeFormatUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsMenuProvider implements MenuProvider {
    public final SettingsFragment fragment;

    public SettingsMenuProvider(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.settings_menu, menu);
        // Only the first menu is stored; later rebuilds leave fragment.menu pointing at that first
        // instance.
        if (this.fragment.menu == null) {
            this.fragment.menu = menu;
        }
        TimeControlAdapter adapter = this.fragment.timeControlAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeControlAdapter");
            throw null;
        }
        // Three visibility patterns follow: zero selected passes (true, true, false, false),
        // exactly one passes (false, false, true, true), and two or more pass (false, false,
        // false, true).
        int count = adapter.getSelectedCount();
        if (count != 0) {
            if (count != 1) {
                this.fragment.setMenuItemsVisible(false, false, false, true);
                return;
            } else {
                this.fragment.setMenuItemsVisible(false, false, true, true);
                return;
            }
        }
        this.fragment.setMenuItemsVisible(true, true, false, false);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        SettingsFragment fragment = this.fragment;

        switch (itemId) {
            case android.R.id.home:
                fragment.popBackAndResetToolbar();
                break;
            case R.id.add:
                int flags = SettingsFragment.FLAGS;
                fragment.addNewTimeControl();
                break;
            case R.id.edit:
                TimeControlAdapter adapter = fragment.timeControlAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeControlAdapter");
                    throw null;
                }
                // The selection is copied before it is cleared, because the index is then read
                // from the copy; the copy's first entry becomes the item index passed to the
                // editor.
                ArrayList selectedItems = new ArrayList(adapter.selectedItems);
                adapter.selectedItems.clear();
                Object item = selectedItems.get(0);
                Intrinsics.checkNotNullExpressionValue(item, "items[0]");
                int intValue = ((Number) item).intValue();
                // The editor is opened with the "Edit Time Control" label and the selected index,
                // instead of the -1 and "New Time Control" defaults.
                ActionSettingsToAddEditTimeDirections directions = new ActionSettingsToAddEditTimeDirections("Edit Time Control", intValue);
                TimeFormatUtils.findNavController(fragment).navigate(directions);
                break;
            case R.id.delete:
                int flags2 = SettingsFragment.FLAGS;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                Resources resources = fragment.getResources();
                TimeControlAdapter adapter3 = fragment.timeControlAdapter;
                if (adapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeControlAdapter");
                    throw null;
                }
                // The message's plural form is chosen from the selected count. Nothing is removed
                // here; the positive button hands the work to DialogActionListener with code 3.
                String deleteMessage = resources.getQuantityString(R.plurals.deleteConfirmation, adapter3.getSelectedCount());
                builder.setMessage(deleteMessage);
                String cancelText = fragment.getString(R.string.Cancel);
                SettingsDismissListener cancelListener = new SettingsDismissListener();
                builder.setNegativeButton(cancelText, cancelListener);
                String deleteText = fragment.getString(R.string.Delete);
                DialogActionListener deleteListener = new DialogActionListener(3, fragment);
                builder.setPositiveButton(deleteText, deleteListener);
                builder.create().show();
                break;
            case R.id.edit_option:
                TimeControlAdapter adapter4 = fragment.timeControlAdapter;
                if (adapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeControlAdapter");
                    throw null;
                }
                // The position is read before toggleSelection runs below, so the delayed
                // EditOptionRunnable receives the position as it was at the tap; it is posted on
                // the recycler view to run 200 ms later rather than at once.
                int selectedPos = adapter4.selectedPosition;
                if (selectedPos != -1) {
                    View recyclerView = fragment.recyclerView;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    recyclerView.postDelayed(new EditOptionRunnable(fragment, selectedPos), 200L);
                }
                TimeControlAdapter adapter5 = fragment.timeControlAdapter;
                if (adapter5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeControlAdapter");
                    throw null;
                }
                adapter5.toggleSelection(adapter5.selectedPosition);
                break;
            default:
                break;
        }
        // Every id, including unknown ones, is reported as handled.
        return true;
    }
}
