/*
 * Holds the views of the edit_time layout, an hours, minutes and seconds entry form, and inflates
 * that layout into a concrete binding through the data binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class EditTimeBinding extends ViewDataBinding {
  /**
   * Passed to the ViewDataBinding constructor as the count of observed local fields, so the
   * binding tracks no observables.
   */
  public static final int DEFAULT_VALUE;

  public final TextInputEditText hoursInput;

  public final LinearLayout hoursContainer;

  public final TextInputEditText minutesInput;

  public final TextInputEditText secondsInput;

  static {
    DEFAULT_VALUE = 0;
  }

  public EditTimeBinding(Object _bindingComponent, View _root,
      TextInputEditText hours, LinearLayout hoursContainer, TextInputEditText minutes,
      TextInputEditText seconds) {
    super(_bindingComponent, _root, DEFAULT_VALUE);
    this.hoursInput = hours;
    this.hoursContainer = hoursContainer;
    this.minutesInput = minutes;
    this.secondsInput = seconds;
  }

  public static EditTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.bradarix.chessclock.R.layout.edit_time, root, attachToRoot, null);
  }

  public static EditTimeBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, null, false);
  }
}
