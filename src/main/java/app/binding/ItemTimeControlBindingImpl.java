package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradarix.chessclock.R;

/**
 * Unlike the other bindings here, slot 0 is read as a MaterialCardView and becomes cardViewOuter.
 */
public final class ItemTimeControlBindingImpl extends ItemTimeControlBinding {

    /**
     * Slots run from 1 to 4. No id maps to 0, which is the slot read as cardViewOuter.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_cardView, 1);
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.item_title, 3);
        sViewsWithIds.put(R.id.ivSelectedItem, 4);
    }
    public long mDirtyFlags = -1L;

    public ItemTimeControlBindingImpl(androidx.databinding.b_2 bindingComponent, View root) {
        // The size 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, ViewDataBinding.q0(root, 5, sViewsWithIds));
    }
    private ItemTimeControlBindingImpl(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        // The constraint layout is slot 2 but the first argument, and the item card is slot 1 but
        // the second.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Reads the field set by super, so this line must stay after the super call.
        this.cardViewOuter.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Same lock as m0 and n0.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        r0();
    }

    @Override
    public final void m0() {
        // Clears every pending bit.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n0() {
        // True while any bit is set.
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
}
