/*
 * Wraps an inflated two-player clock layout and hands its views to TimeControlItemBinding without
 * binding any data. The static table gives each view id a slot. ViewDataBinding.mapBindings fills
 * a 24-slot array from the view tree, and the private constructor passes fifteen of those views to
 * the superclass by position. One dirty flag, read and written under the instance lock, records
 * whether a rebind is pending. executeBindings only clears that flag, because no variable or
 * expression feeds these views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bradarix.chessclock.R;
import androidx.databinding.DataBindingComponent;

public final class GameClockAltBinding extends TimeControlItemBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings builds. Slot 0 is kept for the
     * root, so numbering starts at 1, and the highest slot, 23, sets the array size.
     */
    public static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.playerOne, 1);
        sViewsWithIds.put(R.id.llPlayerOne, 2);
        sViewsWithIds.put(R.id.editPlayerOne, 3);
        sViewsWithIds.put(R.id.tvplayerOne, 4);
        sViewsWithIds.put(R.id.tvplayerOneMoves, 5);
        sViewsWithIds.put(R.id.tvplayerOneDelayTime, 6);
        sViewsWithIds.put(R.id.guideline8, 7);
        sViewsWithIds.put(R.id.buttonSettings, 8);
        sViewsWithIds.put(R.id.playPause, 9);
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.playerTwo, 11);
        sViewsWithIds.put(R.id.llPlayerTwo, 12);
        sViewsWithIds.put(R.id.tvplayerTwo, 13);
        sViewsWithIds.put(R.id.tvplayerTwoMoves, 14);
        sViewsWithIds.put(R.id.tvplayerTwoDelayTime, 15);
        sViewsWithIds.put(R.id.editPlayerTwo, 16);
        sViewsWithIds.put(R.id.guideline6, 17);
        sViewsWithIds.put(R.id.guideline1, 18);
        sViewsWithIds.put(R.id.guideline2, 19);
        sViewsWithIds.put(R.id.guideline3, 20);
        sViewsWithIds.put(R.id.guideline4, 21);
        sViewsWithIds.put(R.id.guideline5, 22);
        sViewsWithIds.put(R.id.guideline7, 23);
    }
    /**
     * Starts with every bit set and the constructor narrows it to 0x1. Any nonzero value means a
     * rebind is still pending.
     */
    public long mDirtyFlags = -1L;

    public GameClockAltBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots hold the root at 0 plus the 23 ids in the table. Adding an id at slot 24 would
        // need this count raised to 25, or mapBindings would have no room for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private GameClockAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are matched to the superclass parameters by position, so this order must
        // follow that constructor's parameter list. Each cast throws ClassCastException if the
        // view with that id has a different type.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            );
        // Each guideline slot is cast to Guideline, so a layout whose view at that id is something
        // else fails here, during construction.
        Guideline guideline1 = (Guideline) bindings[18];
        Guideline guideline2 = (Guideline) bindings[19];
        Guideline guideline3 = (Guideline) bindings[20];
        Guideline guideline4 = (Guideline) bindings[21];
        Guideline guideline5 = (Guideline) bindings[22];
        Guideline guideline6 = (Guideline) bindings[17];
        Guideline guideline7 = (Guideline) bindings[23];
        Guideline guideline8 = (Guideline) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0 holds the root ConstraintLayout, whose tag is cleared after mapping. The binding
        // is then stored on the root under R.id.dataBinding, so a lookup from that view returns
        // this instance.
        root.setTag(R.id.dataBinding, this);
        // The flag is set before requestRebind, so the scheduled pass sees pending work and
        // hasPendingBindings reports true until it runs.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Clearing the flag is the whole pass, since this layout has no expressions to evaluate.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads under the same lock the writers take, so a flag set on another thread is seen here.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Sets the single dirty bit and schedules a pass. Repeated calls before the pass runs leave
     * the same state.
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
