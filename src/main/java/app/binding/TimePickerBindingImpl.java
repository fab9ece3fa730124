/*
 * Wraps the time picker layout, whose hour, minute and second pickers each sit in their own
 * container. mapBindings fills a 7-slot array from the id table, and the constructor casts each
 * slot to check the view types. None of these views is exposed as a field. As in the other
 * bindings, one lock-guarded dirty flag records whether a pass is pending, and executeBindings
 * only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradarix.chessclock.R;
import androidx.databinding.DataBindingComponent;

public final class TimePickerBindingImpl extends TimePickerBinding {

    /**
     * Containers take the odd slots 1, 3 and 5 and their pickers take the even slots 2, 4 and 6.
     * Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hours_container, 1);
        sViewsWithIds.put(R.id.hours, 2);
        sViewsWithIds.put(R.id.minutes_container, 3);
        sViewsWithIds.put(R.id.minutes, 4);
        sViewsWithIds.put(R.id.seconds_container, 5);
        sViewsWithIds.put(R.id.seconds, 6);
    }
    /**
     * Starts with every bit set, then the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public TimePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots are the root plus six ids. The count must stay above the highest slot, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TimePickerBinding takes no views, so only the component and root are passed up.
        super(bindingComponent, root
            );
        // Each cast throws ClassCastException if the layout's view at that id is not a
        // NumberPicker or LinearLayout. The pickers are held only in locals.
        NumberPicker hours = (NumberPicker) bindings[2];
        LinearLayout hoursContainer = (LinearLayout) bindings[1];
        NumberPicker minutes = (NumberPicker) bindings[4];
        LinearLayout minutesContainer = (LinearLayout) bindings[3];
        NumberPicker seconds = (NumberPicker) bindings[6];
        LinearLayout secondsContainer = (LinearLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag on the root ConstraintLayout in slot 0, then stores the binding on the
        // root under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag under the lock before scheduling, so the first pass is recorded as
        // pending.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * With no bound values, a pass is just the reset to 0.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Sets the bit and schedules a pass. Repeated calls before it runs leave the same state.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no change asks for a rebind.
        return false;
    }
}
