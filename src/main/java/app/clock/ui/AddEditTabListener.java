/*
 * Switches the time-control editor between its two player tabs. Selecting tab 0 shows the mode
 * group, mode label and increment label and hides the switchPlayers control. Selecting any other
 * tab, or a null tab, does the reverse. In either case, when switchPlayers is unchecked, the time
 * and increment inputs are reloaded from the view model for that tab's player: player 1 on tab 0
 * and player 2 otherwise. Unselect and reselect do nothing, so tapping the current tab again does
 * not reload the inputs.
 */
package app.clock.ui;

import app.binding.TimeControlEditorBinding;
import com.google.android.material.tabs.TabLayout;
import com.bradarix.chessclock.AddEditTimeFragment;
import util.TimeFormatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AddEditTabListener implements TabLayout.OnTabSelectedListener {
    public final AddEditTimeFragment fragment;

    public AddEditTabListener(AddEditTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        AddEditTimeFragment addEditFragment = fragment;
        // A null tab fails this test and is handled like the second tab.
        if (tab != null && tab.getPosition() == 0) {
            // Each read of binding repeats the initialization check; an unset binding throws
            // UninitializedPropertyAccessException, and the throw null after it is never reached.
            TimeControlEditorBinding binding = addEditFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so hidden widgets take no layout
            // space.
            binding.modeGroup.setVisibility(0);
            TimeControlEditorBinding binding2 = addEditFragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.modeLabel.setVisibility(0);
            TimeControlEditorBinding binding3 = addEditFragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.incrementLabel.setVisibility(0);
            TimeControlEditorBinding binding4 = addEditFragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.switchPlayers.setVisibility(8);
            TimeControlEditorBinding binding5 = addEditFragment.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // When switchPlayers is checked, the inputs keep whatever they currently show; only
            // the unchecked case reloads them per player.
            if (!binding5.switchPlayers.isChecked()) {
                TimeControlEditorBinding binding6 = addEditFragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The LiveData value must be non-null here, because Intrinsics.checkNotNull throws
                // NullPointerException if the view model has not set it; formatMillis turns the
                // stored milliseconds into the displayed text.
                Object timeInMillis = addEditFragment.viewModel().player1DefaultTime.getValue();
                Intrinsics.checkNotNull(timeInMillis);
                binding6.timeInput.setText(TimeFormatUtils.formatMillis(((Number) timeInMillis).longValue()));
                TimeControlEditorBinding binding7 = addEditFragment.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Object timeInMillis2 = addEditFragment.viewModel().player1Penalty.getValue();
                Intrinsics.checkNotNull(timeInMillis2);
                binding7.incrementInput.setText(TimeFormatUtils.formatMillis(((Number) timeInMillis2).longValue()));
                return;
            }
            return;
        }
        // This branch is reached for every tab other than 0 and for a null tab.
        TimeControlEditorBinding binding8 = addEditFragment.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.modeGroup.setVisibility(8);
        TimeControlEditorBinding binding9 = addEditFragment.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding9.modeLabel.setVisibility(8);
        TimeControlEditorBinding binding10 = addEditFragment.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding10.incrementLabel.setVisibility(8);
        TimeControlEditorBinding binding11 = addEditFragment.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Here the mode widgets become GONE and switchPlayers becomes VISIBLE, the mirror image of
        // the tab 0 branch.
        binding11.switchPlayers.setVisibility(0);
        TimeControlEditorBinding binding12 = addEditFragment.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (!binding12.switchPlayers.isChecked()) {
            TimeControlEditorBinding binding13 = addEditFragment.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // This is the same reload as the tab 0 branch, but it reads player 2's default time
            // and penalty, each of which must also be non-null.
            Object timeInMillis3 = addEditFragment.viewModel().player2DefaultTime.getValue();
            Intrinsics.checkNotNull(timeInMillis3);
            binding13.timeInput.setText(TimeFormatUtils.formatMillis(((Number) timeInMillis3).longValue()));
            TimeControlEditorBinding binding14 = addEditFragment.binding;
            if (binding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Object timeInMillis4 = addEditFragment.viewModel().player2Penalty.getValue();
            Intrinsics.checkNotNull(timeInMillis4);
            binding14.incrementInput.setText(TimeFormatUtils.formatMillis(((Number) timeInMillis4).longValue()));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
