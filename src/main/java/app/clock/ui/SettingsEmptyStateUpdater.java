package app.clock.ui;

import android.view.View;

import app.binding.TimeControlBinding;
import com.bradarix.chessclock.SettingsFragment;

/**
 * Keeps the options menu and the select button in step with how many time controls are selected.
 */
public final class SettingsEmptyStateUpdater extends s4.j_2 implements r4.a_2 {
    public final SettingsFragment fragment;

    public SettingsEmptyStateUpdater(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object o() {
        int flags = SettingsFragment.FLAGS;
        SettingsFragment fragment = this.fragment;

        // The menu is rebuilt first so that its items follow the current selection count.
        fragment.L().invalidateOptionsMenu();
        TimeControlAdapter adapter = fragment.timeControlAdapter;
        if (adapter == null) {
            s4.i_2.i("timeControlAdapter");
            throw null;
        }
        // buttonSelect stays visible only while nothing is selected.
        if (adapter.getSelectedCount() == 0) {
            TimeControlBinding binding = fragment.binding;
            if (binding != null) {
                binding.buttonSelect.setVisibility(0);
                return i4.g_2.a;
            }
            s4.i_2.i("binding");
            throw null;
        }
        TimeControlBinding binding2 = fragment.binding;
        if (binding2 != null) {
            binding2.buttonSelect.setVisibility(8);
            return i4.g_2.a;
        }
        s4.i_2.i("binding");
        throw null;
    }
}
