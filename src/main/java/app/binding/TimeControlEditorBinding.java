package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the time-control editor layout. Each field is set once in the constructor.
 */
public abstract class TimeControlEditorBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Named after its view id, hence the capital letter.
   */
  public final TextInputLayout TimeControlTitle;

  public final MaterialButton buttonSaveTimeControl;

  public final NestedScrollView edittimeScrollview;

  public final TextInputEditText etTimeControlTitle;

  public final RadioGroup radiogroup;

  /**
   * The framework Switch, not a Material component.
   */
  public final Switch switchPlayers;

  public final TabLayout tabLayout;

  public final MaterialTextView textIncrement;

  public final TextInputEditText tvEnterIncrement;

  public final TextInputEditText tvEnterTime;

  public final MaterialTextView tvMode;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order must match the casts in the subclass constructor. A mismatch assigns the wrong
   * view or throws ClassCastException there.
   */
  public TimeControlEditorBinding(Object _bindingComponent, View _root,
      TextInputLayout TimeControlTitle, MaterialButton buttonSaveTimeControl,
      NestedScrollView edittimeScrollview, TextInputEditText etTimeControlTitle,
      RadioGroup radiogroup, Switch switchPlayers, TabLayout tabLayout,
      MaterialTextView textIncrement, TextInputEditText tvEnterIncrement,
      TextInputEditText tvEnterTime, MaterialTextView tvMode) {
    super(_bindingComponent, _root);
    this.TimeControlTitle = TimeControlTitle;
    this.buttonSaveTimeControl = buttonSaveTimeControl;
    this.edittimeScrollview = edittimeScrollview;
    this.etTimeControlTitle = etTimeControlTitle;
    this.radiogroup = radiogroup;
    this.switchPlayers = switchPlayers;
    this.tabLayout = tabLayout;
    this.textIncrement = textIncrement;
    this.tvEnterIncrement = tvEnterIncrement;
    this.tvEnterTime = tvEnterTime;
    this.tvMode = tvMode;
  }
}
