/*
 * Binds a compact clock layout to the same fifteen TimeControlItemBinding slots as the fuller
 * layouts, using its own slot numbering. mapBindings fills a 21-slot array from the table, and the
 * constructor picks views out of it by position. A single dirty flag, guarded by the instance
 * lock, tracks pending rebinds. Passes only clear that flag, since no data reaches the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bradarix.chessclock.R;
import androidx.databinding.DataBindingComponent;

public final class GameClockCompactBinding extends TimeControlItemBinding {

    /**
     * Here the player panels take slots 1 to 14 and the three buttons take 15 to 17, which differs
     * from the other clock layouts. The positional casts below must use these numbers, not the
     * ones in GameClockBinding.
     */
    public static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.playerOne, 1);
        sViewsWithIds.put(R.id.llPlayerOne, 2);
        sViewsWithIds.put(R.id.tvplayerOne, 3);
        sViewsWithIds.put(R.id.tvplayerOneMoves, 4);
        sViewsWithIds.put(R.id.tvplayerOneDelayTime, 5);
        sViewsWithIds.put(R.id.editPlayerOne, 6);
        sViewsWithIds.put(R.id.guideline5, 7);
        sViewsWithIds.put(R.id.playerTwo, 8);
        sViewsWithIds.put(R.id.llPlayerTwo, 9);
        sViewsWithIds.put(R.id.tvplayerTwo, 10);
        sViewsWithIds.put(R.id.tvplayerTwoMoves, 11);
        sViewsWithIds.put(R.id.tvplayerTwoDelayTime, 12);
        sViewsWithIds.put(R.id.editPlayerTwo, 13);
        sViewsWithIds.put(R.id.guideline6, 14);
        sViewsWithIds.put(R.id.buttonSettings, 15);
        sViewsWithIds.put(R.id.playPause, 16);
        sViewsWithIds.put(R.id.refresh, 17);
        sViewsWithIds.put(R.id.guideline2, 18);
        sViewsWithIds.put(R.id.guideline3, 19);
        sViewsWithIds.put(R.id.guideline4, 20);
    }
    /**
     * -1 means every bit is set before the constructor reduces the flag to 0x1.
     */
    public long mDirtyFlags = -1L;

    public GameClockCompactBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the root at slot 0 plus 20 mapped ids. A new id at slot 21 would need a count of
        // 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private GameClockCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the superclass parameter order. buttonSettings therefore comes from
        // slot 15 here rather than slot 8, as it does in GameClockBinding.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            );
        // Only five guidelines, in slots 7, 14 and 18 to 20, are cast here. Each cast checks the
        // view type at construction.
        Guideline guideline2 = (Guideline) bindings[18];
        Guideline guideline3 = (Guideline) bindings[19];
        Guideline guideline4 = (Guideline) bindings[20];
        Guideline guideline5 = (Guideline) bindings[7];
        Guideline guideline6 = (Guideline) bindings[14];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the root ConstraintLayout's tag in slot 0, then stores this binding on the root
        // under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // The flag is set under the lock before scheduling, so the first pass is recorded as
        // pending.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Resets the flag. There is nothing else to apply.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true while the dirty bit from construction or invalidateAll is still set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Sets the bit and requests a pass. Extra calls before the pass runs collapse into one.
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
