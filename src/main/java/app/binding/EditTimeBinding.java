package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the hours, minutes and seconds inputs of the time editor layout, each set once in the
 * constructor.
 */
public abstract class EditTimeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextInputEditText hours;

  public final LinearLayout hoursContainer;

  public final TextInputEditText minutes;

  public final TextInputEditText seconds;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order must match the casts in the subclass constructor.
   */
  public EditTimeBinding(Object _bindingComponent, View _root,
      TextInputEditText hours, LinearLayout hoursContainer, TextInputEditText minutes,
      TextInputEditText seconds) {
    super(_bindingComponent, _root);
    this.hours = hours;
    this.hoursContainer = hoursContainer;
    this.minutes = minutes;
    this.seconds = seconds;
  }
}
