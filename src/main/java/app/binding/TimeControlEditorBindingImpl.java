/*
 * Builds the time control editor binding from an inflated tree. Each view id gets a slot,
 * mapBindings fills an array of the found views by slot, and the constructor passes eleven of them
 * to the superclass. A one-bit dirty flag records whether a rebind is pending, and because the
 * layout binds no variables or observables, executing the bindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class TimeControlEditorBindingImpl extends TimeControlEditorBinding {
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
  }

  static {
    // Slots run from 1 to 21, with slot 0 left for the root. Some mapped views, such as the icons,
    // the three mode radio buttons and the two player tabs, are found but not kept as fields.
    VIEW_IDS.put(com.bradarix.chessclock.R.id.edittime_scrollview, 1);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.icon_title, 2);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.TimeControlTitle, 3);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.etTimeControlTitle, 4);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.icon_time, 5);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.EnterTime, 6);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.tvEnterTime, 7);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.icon_increment, 8);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.Increment, 9);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.tvEnterIncrement, 10);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.tv_mode, 11);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.radiogroup, 12);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.bronstein, 13);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.delay, 14);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.fischer, 15);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.switch_players, 16);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.text_increment, 17);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.button_saveTimeControl, 18);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.tab_layout, 19);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.tab_playerOne, 20);
    VIEW_IDS.put(com.bradarix.chessclock.R.id.tab_playerTwo, 21);
  }

  /**
   * Starts at -1 so every bit reads dirty before the constructor narrows it to the single bit this
   * layout uses.
   */
  public long mDirtyFlags = -1L;

  public TimeControlEditorBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count 22 is one more than the highest slot, 21, which sizes the array to hold every
    // mapped view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, VIEW_IDS));
  }

  private TimeControlEditorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TextInputLayout) bindings[3]
        , (MaterialButton) bindings[18]
        , (NestedScrollView) bindings[1]
        , (TextInputEditText) bindings[4]
        , (RadioGroup) bindings[12]
        , (Switch) bindings[16]
        , (TabLayout) bindings[19]
        , (MaterialTextView) bindings[17]
        , (TextInputEditText) bindings[10]
        , (TextInputEditText) bindings[7]
        , (MaterialTextView) bindings[11]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing this binding on the root under the dataBinding id lets the library return it for
    // that view later.
    root.setTag(com.bradarix.chessclock.R.id.dataBinding, this);
    // Setting the flag and then requesting a rebind schedules one executeBindings pass, after
    // which hasPendingBindings reports false.
    synchronized(this) {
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
    // The lock guards the flag against invalidateAll running on another thread.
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
