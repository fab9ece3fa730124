/*
 * Holds the views of the time_control_editor layout, a form with title, time, increment and mode
 * inputs, player tabs and a save button, and inflates it through the data binding library. The
 * constructor only stores each view; filling and reading them is left to the code that uses the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class TimeControlEditorBinding extends ViewDataBinding {
  /**
   * Sent to the ViewDataBinding constructor as the number of observed local fields; zero means
   * nothing is watched for changes.
   */
  public static final int DEFAULT_VALUE;

  public final TextInputLayout titleLayout;

  public final MaterialButton saveButton;

  public final NestedScrollView edittimeScrollview;

  public final TextInputEditText etTimeControlTitle;

  public final RadioGroup modeGroup;

  public final Switch switchPlayers;

  public final TabLayout tabLayout;

  public final MaterialTextView incrementLabel;

  public final TextInputEditText incrementInput;

  public final TextInputEditText timeInput;

  public final MaterialTextView modeLabel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Views are stored by position, so the eleven arguments must come in this order, and the
   * parameter names differ from the field names they feed.
   */
  public TimeControlEditorBinding(Object _bindingComponent, View _root,
      TextInputLayout TimeControlTitle, MaterialButton buttonSaveTimeControl,
      NestedScrollView edittimeScrollview, TextInputEditText etTimeControlTitle,
      RadioGroup radiogroup, Switch switchPlayers, TabLayout tabLayout,
      MaterialTextView textIncrement, TextInputEditText tvEnterIncrement,
      TextInputEditText tvEnterTime, MaterialTextView tvMode) {
    super(_bindingComponent, _root, DEFAULT_VALUE);
    this.titleLayout = TimeControlTitle;
    this.saveButton = buttonSaveTimeControl;
    this.edittimeScrollview = edittimeScrollview;
    this.etTimeControlTitle = etTimeControlTitle;
    this.modeGroup = radiogroup;
    this.switchPlayers = switchPlayers;
    this.tabLayout = tabLayout;
    this.incrementLabel = textIncrement;
    this.incrementInput = tvEnterIncrement;
    this.timeInput = tvEnterTime;
    this.modeLabel = tvMode;
  }

  public static TimeControlEditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The attachToRoot flag decides whether the inflated view is added to root, and the library
    // picks the generated implementation for this layout id.
    return ViewDataBinding.inflateInternal(inflater, com.bradarix.chessclock.R.layout.time_control_editor, root, attachToRoot, null);
  }
}
