/*
 * Holds the fifteen views of the time_control_item layout, a card with text views, layouts and
 * icon images, and inflates it through the data binding library. The constructor only stores the
 * views it gets; it binds no data and watches nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class TimeControlItemBinding extends ViewDataBinding {
  /**
   * Given to the ViewDataBinding constructor as the count of observed local fields; zero leaves
   * nothing observed.
   */
  public static final int DEFAULT_VALUE;

  public final ImageView editIcon;

  public final ImageView deleteIcon;

  public final ImageView shareIcon;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout rowLayout;

  public final ImageView selectedIcon;

  public final MaterialCardView cardView;

  public final MaterialCardView topLayout;

  public final ImageView tvExpand;

  public final MaterialTextView titleText;

  public final MaterialTextView timeText;

  public final MaterialTextView tvTime;

  public final MaterialTextView modeText;

  public final MaterialTextView playerText;

  public final MaterialTextView tvTimeOut;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Each argument is stored by position into the field declared at the same place, so callers must
   * pass the fifteen views in field order, whatever the parameter names suggest.
   */
  public TimeControlItemBinding(Object _bindingComponent, View _root,
      ImageView deleteBtn, ImageView editBtn, ImageView increment,
      ConstraintLayout innerLayout, ConstraintLayout layout, ImageView selectedIcon,
      MaterialCardView selectedView, MaterialCardView topLayout, ImageView tvExpand,
      MaterialTextView tvIncrement, MaterialTextView tvPlayer, MaterialTextView tvTime,
      MaterialTextView tvTimeControlTitle, MaterialTextView tvTimeControlType,
      MaterialTextView tvTimeOut) {
    super(_bindingComponent, _root, DEFAULT_VALUE);
    this.editIcon = deleteBtn;
    this.deleteIcon = editBtn;
    this.shareIcon = increment;
    this.contentLayout = innerLayout;
    this.rowLayout = layout;
    this.selectedIcon = selectedIcon;
    this.cardView = selectedView;
    this.topLayout = topLayout;
    this.tvExpand = tvExpand;
    this.titleText = tvIncrement;
    this.timeText = tvPlayer;
    this.tvTime = tvTime;
    this.modeText = tvTimeControlTitle;
    this.playerText = tvTimeControlType;
    this.tvTimeOut = tvTimeOut;
  }

  public static TimeControlItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates the layout by its resource id; passing attachToRoot as true adds the view to root
    // at once.
    return ViewDataBinding.inflateInternal(inflater, com.bradarix.chessclock.R.layout.time_control_item, root, attachToRoot, null);
  }
}
