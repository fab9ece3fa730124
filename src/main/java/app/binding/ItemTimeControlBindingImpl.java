/*
 * Fills ItemTimeControlBinding's five view fields from the inflated list-item tree and holds one
 * pending-rebind flag. mapBindings builds a 5-slot array from the id table, and the private
 * constructor hands those views upward by position. The remaining methods set, clear or report the
 * flag, because the layout has no bound data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradarix.chessclock.R;
import androidx.databinding.DataBindingComponent;

public final class ItemTimeControlBindingImpl extends ItemTimeControlBinding {

    /**
     * Ids take slots 1 to 4 and slot 0 is left for the root, which is the outer card.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_cardView, 1);
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.item_title, 3);
        sViewsWithIds.put(R.id.ivSelectedItem, 4);
    }
    public long mDirtyFlags = -1L;

    public ItemTimeControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots are the root plus four ids. Adding an id at slot 5 would need a count of 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemTimeControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is cast to MaterialCardView and becomes cardViewOuter. The other
        // arguments follow the superclass parameter order: slot 2, 1, 3, then 4.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // The root's tag is cleared through the field set just above. The binding is then stored
        // on the root under R.id.dataBinding.
        this.cardViewOuter.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag under the lock before scheduling the first pass.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * A pass has nothing to apply, so it only resets the flag.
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
     * Sets the bit and requests a rebind. Calls made before the pass runs collapse into one.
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
