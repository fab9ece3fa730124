/*
 * Describes the navigation from the settings screen to the time-control editor, carrying an item
 * index and a label as its two arguments. The no-argument constructor supplies -1 and "New Time
 * Control". getArguments packs both values into a Bundle under the keys that
 * AddEditTimeFragmentArgs.fromBundle reads back, so the key strings in the two classes must stay
 * identical.
 */
package app.clock.ui;

import android.os.Bundle;

import com.bradarix.chessclock.R;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionSettingsToAddEditTimeDirections implements NavDirections {
    public final int itemIdx;
    public final String label;
    public final int actionId;

    public ActionSettingsToAddEditTimeDirections() {
        this("New Time Control", -1);
    }

    public ActionSettingsToAddEditTimeDirections(String label, int itemIdx) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.itemIdx = itemIdx;
        this.label = label;
        // The action id is fixed for every instance, so equals and hashCode only need the two
        // argument fields.
        this.actionId = R.id.action_settingsFragment_to_addEditTimeFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("itemIdx", this.itemIdx);
        bundle.putString("label", this.label);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionSettingsToAddEditTimeDirections)) {
            return false;
        }
        ActionSettingsToAddEditTimeDirections directions = (ActionSettingsToAddEditTimeDirections) other;
        if (itemIdx != directions.itemIdx) {
            return false;
        }
        return Intrinsics.areEqual(label, directions.label);
    }

    @Override
    public final int hashCode() {
        // The hash is itemIdx * 31 plus the label's hash; for itemIdx 2 that is 62 plus
        // label.hashCode().
        int i = itemIdx * 31;
        return label.hashCode() + i;
    }

    public final String toString() {
        return "ActionSettingsFragmentToAddEditTimeFragment(itemIdx=" + itemIdx + ", label=" + label + ")";
    }
}
