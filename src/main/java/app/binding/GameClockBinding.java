/*
 * Binds a two-player clock layout to TimeControlItemBinding's view slots and holds a single
 * pending-rebind flag. The constructor resolves views through the id-to-slot table and passes
 * fifteen of them upward by position. The remaining methods only set, clear or report that flag,
 * because the layout carries no data expressions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bradarix.chessclock.R;
import androidx.databinding.DataBindingComponent;

public final class GameClockBinding extends TimeControlItemBinding {

    /**
     * The table is the same as GameClockAltBinding's: slot 0 is the root and ids fill slots 1 to
     * 23. The superclass casts below depend on those exact positions.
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
     * Starts at -1, so every bit is set. From the constructor onward the value is only ever 0x1 or
     * 0.
     */
    public long mDirtyFlags = -1L;

    public GameClockBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 24 is one root slot plus 23 mapped ids. It must stay above the highest slot
        // in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private GameClockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the superclass constructor. For example, slot 8
        // (buttonSettings) goes first and slot 14 (tvplayerTwoMoves) goes last. Swapping two
        // entries compiles but passes the wrong view, or throws on a type mismatch.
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
        // Casting confirms that slots 7 and 17 to 23 hold Guideline views, so a mismatched layout
        // fails at construction.
        Guideline guideline1 = (Guideline) bindings[18];
        Guideline guideline2 = (Guideline) bindings[19];
        Guideline guideline3 = (Guideline) bindings[20];
        Guideline guideline4 = (Guideline) bindings[21];
        Guideline guideline5 = (Guideline) bindings[22];
        Guideline guideline6 = (Guideline) bindings[17];
        Guideline guideline7 = (Guideline) bindings[23];
        Guideline guideline8 = (Guideline) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // After the root's tag is cleared, the binding is attached to the root under
        // R.id.dataBinding so it can be recovered from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks one pending pass under the lock, then schedules it. Until executeBindings runs,
        // hasPendingBindings returns true.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No views take values from this binding, so a pass only resets the flag to 0.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True from construction or invalidateAll until the next executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Raises the flag again and schedules a pass. Calling it twice before the pass runs still
     * produces a single pass's worth of work.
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
