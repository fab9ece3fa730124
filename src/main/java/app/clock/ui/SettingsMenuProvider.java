package app.clock.ui;

import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.bradarix.chessclock.R;
import com.bradarix.chessclock.SettingsFragment;

import java.util.ArrayList;

import util.TimeFormatUtils;

/**
 * Options menu for the settings list. Which items are visible depends on the selection count.
 */
public final class SettingsMenuProvider implements h0.m_2 {
    public final SettingsFragment fragment;

    public SettingsMenuProvider(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(Menu menu, MenuInflater menuInflater) {
        s4.i_2.e(menu, "menu");
        s4.i_2.e(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.settings_menu, menu);
        // Only the first menu passed in is kept. Later inflations do not replace it.
        if (this.fragment.optionsMenu == null) {
            this.fragment.optionsMenu = menu;
        }
        TimeControlAdapter adapter = this.fragment.timeControlAdapter;
        if (adapter == null) {
            s4.i_2.i("timeControlAdapter");
            throw null;
        }
        // Visibility flags by count: 0 → (true,true,false,false), exactly 1 →
        // (false,false,true,true), and anything else → (false,false,false,true).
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
    public final void b(Menu menu) {
    }

    @Override
    public final void d(Menu menu) {
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        s4.i_2.e(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        SettingsFragment fragment = this.fragment;

        // Every item id, including unlisted ones, is reported as handled.
        switch (itemId) {
            case android.R.id.home:
                fragment.navigateUp();
                break;
            case R.id.add:
                int flags = SettingsFragment.FLAGS;
                fragment.addTimeControl();
                break;
            case R.id.edit:
                TimeControlAdapter adapter = fragment.timeControlAdapter;
                if (adapter == null) {
                    s4.i_2.i("timeControlAdapter");
                    throw null;
                }
                // The selection is copied before it is cleared so the first entry can still be
                // read.
                ArrayList selectedItems = new ArrayList(adapter.selectedItems);
                adapter.selectedItems.clear();
                // This needs at least one selected entry, otherwise get(0) throws.
                Object item = selectedItems.get(0);
                s4.i_2.d(item, "items[0]");
                int intValue = ((Number) item).intValue();
                // The label and the selected index travel as navigation arguments to the editor.
                ActionSettingsToAddEditTimeDirections directions = new ActionSettingsToAddEditTimeDirections("Edit Time Control", intValue);
                TimeFormatUtils.findNavController(fragment).l(directions);
                break;
            case R.id.delete:
                int flags2 = SettingsFragment.FLAGS;
                w2.b_2 builder = new w2.b_2(fragment.M());
                Resources resources = fragment.k();
                TimeControlAdapter adapter3 = fragment.timeControlAdapter;
                if (adapter3 == null) {
                    s4.i_2.i("timeControlAdapter");
                    throw null;
                }
                // The confirmation text is pluralised by the number of selected items.
                String deleteMessage = resources.getQuantityString(R.plurals.deleteConfirmation, adapter3.getSelectedCount());
                AlertController.b_2 alertDialog = builder.a;
                alertDialog.d = deleteMessage;
                String cancelText = fragment.l(R.string.Cancel);
                SettingsDismissListener cancelListener = new SettingsDismissListener();
                alertDialog.i = cancelText;
                alertDialog.j = cancelListener;
                String deleteText = fragment.l(R.string.Delete);
                // Only the positive button acts on the fragment. Cancel gets a standalone
                // listener.
                DialogActionListener deleteListener = new DialogActionListener(3, fragment);
                alertDialog.g = deleteText;
                alertDialog.h = deleteListener;
                builder.a().show();
                break;
            case R.id.edit_option:
                TimeControlAdapter adapter4 = fragment.timeControlAdapter;
                if (adapter4 == null) {
                    s4.i_2.i("timeControlAdapter");
                    throw null;
                }
                int selectedPos = adapter4.selectedPosition;
                // -1 means no position is selected, so no delayed edit is posted.
                if (selectedPos != -1) {
                    View recyclerView = fragment.recyclerView;
                    if (recyclerView == null) {
                        s4.i_2.i("recyclerView");
                        throw null;
                    }
                    // The edit is posted 200 ms later on the list view rather than run at once.
                    recyclerView.postDelayed(new EditOptionRunnable(fragment, selectedPos), 200L);
                }
                TimeControlAdapter adapter5 = fragment.timeControlAdapter;
                if (adapter5 == null) {
                    s4.i_2.i("timeControlAdapter");
                    throw null;
                }
                // The stored position is toggled even when the check above skipped the edit.
                adapter5.toggleSelection(adapter5.selectedPosition);
                break;
            default:
                break;
        }
        return true;
    }
}
