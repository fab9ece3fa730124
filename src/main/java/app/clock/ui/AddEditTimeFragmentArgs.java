/*
 * Holds the two arguments the time-control editor receives, an item index and a label, and
 * rebuilds them from a navigation Bundle. Missing keys fall back to -1 and "New Time Control", the
 * same defaults the no-argument constructor uses.
 */
package app.clock.ui;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class AddEditTimeFragmentArgs implements NavArgs {
    public final int itemIdx;
    public final String label;

    public AddEditTimeFragmentArgs() {
        this("New Time Control", -1);
    }

    public AddEditTimeFragmentArgs(String label, int itemIdx) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.itemIdx = itemIdx;
        this.label = label;
    }

    public static final AddEditTimeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(AddEditTimeFragmentArgs.class.getClassLoader());
        // Example: a Bundle holding only itemIdx 3 yields itemIdx 3 with the default label, and an
        // empty Bundle yields -1 with the default label.
        int itemIdx = bundle.containsKey("itemIdx") ? bundle.getInt("itemIdx") : -1;
        String label = "New Time Control";
        if (bundle.containsKey("label")) {
            label = bundle.getString("label");
            // A label key that is present but maps to null is rejected with
            // IllegalArgumentException rather than replaced by the default.
            if (label == null) {
                throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
            }
        }
        return new AddEditTimeFragmentArgs(label, itemIdx);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddEditTimeFragmentArgs)) {
            return false;
        }
        AddEditTimeFragmentArgs args = (AddEditTimeFragmentArgs) other;
        if (itemIdx != args.itemIdx) {
            return false;
        }
        return Intrinsics.areEqual(label, args.label);
    }

    @Override
    public final int hashCode() {
        // The hash uses the same formula as the directions class: itemIdx * 31 plus the label's
        // hash.
        int i = itemIdx * 31;
        return label.hashCode() + i;
    }

    public final String toString() {
        return "AddEditTimeFragmentArgs(itemIdx=" + itemIdx + ", label=" + label + ")";
    }
}
