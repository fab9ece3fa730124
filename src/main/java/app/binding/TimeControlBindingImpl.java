/*
 * Finds the time-control screen's views through a three-entry id table and passes them to
 * TimeControlBinding. mapBindings fills a 4-slot array with the root at slot 0, and the
 * constructor picks slots 1, 3 and 2 by position. A single lock-guarded flag marks pending
 * rebinds, and each pass only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradarix.chessclock.R;
import androidx.databinding.DataBindingComponent;

public final class TimeControlBindingImpl extends TimeControlBinding {

    /**
     * The RecyclerView takes slot 2 and button_select takes slot 3. The constructor therefore
     * passes slot 3 second, to match the superclass order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_newTimeControl, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.button_select, 3);
    }
    public long mDirtyFlags = -1L;

    public TimeControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots are the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TimeControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag on the root ConstraintLayout in slot 0, then stores this binding on the
        // root so a lookup from that view returns it.
        root.setTag(R.id.dataBinding, this);
        // The flag is set under the lock before requestRebind, so the first pass counts as
        // pending.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nothing is bound, so the pass only resets the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True between an invalidation and the next pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Sets the flag and schedules a pass. Repeat calls before it runs change nothing further.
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
