/*
 * Refreshes the settings screen after the time-control selection changes. It asks the activity to
 * rebuild its options menu, then shows buttonSelect when no item is selected and sets it to GONE
 * when one or more items are.
 */
package app.clock.ui;

import android.view.View;

import app.binding.TimeControlBinding;
import com.bradarix.chessclock.SettingsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsEmptyStateUpdater extends Lambda<Unit> implements Function0<Unit> {
    public final SettingsFragment fragment;

    public SettingsEmptyStateUpdater(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        int flags = SettingsFragment.FLAGS;
        SettingsFragment fragment = this.fragment;

        // Rebuilding the menu lets onCreateMenu choose visible items from the new selected count,
        // the same count this method reads below.
        fragment.requireActivity().invalidateOptionsMenu();
        TimeControlAdapter adapter = fragment.timeControlAdapter;
        // timeControlAdapter and binding must be set before this runs; otherwise
        // UninitializedPropertyAccessException is thrown after the menu has already been
        // invalidated.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeControlAdapter");
            throw null;
        }
        if (adapter.getSelectedCount() == 0) {
            TimeControlBinding binding = fragment.binding;
            if (binding != null) {
                binding.buttonSelect.setVisibility(0);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TimeControlBinding binding2 = fragment.binding;
        if (binding2 != null) {
            binding2.buttonSelect.setVisibility(8);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
