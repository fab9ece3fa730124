/*
 * Builds the edit_time binding from an inflated view tree. View ids map to slots, and the slots
 * holding the hour, minute and second fields go to the superclass. A one-bit dirty flag records a
 * pending rebind, and since the layout has no variables or observables, a rebind only clears that
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class EditTimeBindingImpl extends EditTimeBinding {
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
  }

  static {
    // Slot 0 is kept for the root, so ids start at 1, and only slots 1, 3, 6 and 9 become fields.
    VIEW_IDS.put(com.bradarix.chessclock.R.id.hours_container, 1);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.til_hours, 2);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.hours, 3);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.minutes_container, 4);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.til_minutes, 5);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.minutes, 6);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.seconds_container, 7);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.til_seconds, 8);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.seconds, 9);
  }

  public long mDirtyFlags = -1L;

  public EditTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 10 must exceed the highest slot, 9, or the seconds lookup would fall outside the
    // array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
  }

  private EditTimeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TextInputEditText) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextInputEditText) bindings[6]
        , (TextInputEditText) bindings[9]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the library look up this binding from its root view.
    root.setTag(com.bradarix.chessclock.R.id.dataBinding, this);
    synchronized(this) {
        // Marking the flag dirty and then calling requestRebind schedules one executeBindings
        // pass, which resets the flag to 0 so hasPendingBindings turns false.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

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
