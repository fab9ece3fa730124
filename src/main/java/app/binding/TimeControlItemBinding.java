package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one time-control list item. Each field is set once in the constructor.
 */
public abstract class TimeControlItemBinding extends ViewDataBinding {
  /**
   * Always 0, assigned in the static block below.
   */
  public static final int DEFAULT_VALUE;

  public final ImageView deleteBtn;

  public final ImageView editBtn;

  /**
   * An ImageView; the increment text is in tvIncrement.
   */
  public final ImageView increment;

  public final ConstraintLayout innerLayout;

  public final ConstraintLayout layout;

  public final ImageView selectedIcon;

  /**
   * selectedView and topLayout are both MaterialCardView, so mixing them up still compiles.
   */
  public final MaterialCardView selectedView;

  public final MaterialCardView topLayout;

  /**
   * An ImageView despite the tv prefix.
   */
  public final ImageView tvExpand;

  public final MaterialTextView tvIncrement;

  public final MaterialTextView tvPlayer;

  public final MaterialTextView tvTime;

  public final MaterialTextView tvTimeControlTitle;

  public final MaterialTextView tvTimeControlType;

  public final MaterialTextView tvTimeOut;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order is fixed, and subclasses must pass views in exactly this order. Swapping two
   * views of the same type goes unnoticed.
   */
  public TimeControlItemBinding(Object _bindingComponent, View _root,
      ImageView deleteBtn, ImageView editBtn, ImageView increment,
      ConstraintLayout innerLayout, ConstraintLayout layout, ImageView selectedIcon,
      MaterialCardView selectedView, MaterialCardView topLayout, ImageView tvExpand,
      MaterialTextView tvIncrement, MaterialTextView tvPlayer, MaterialTextView tvTime,
      MaterialTextView tvTimeControlTitle, MaterialTextView tvTimeControlType,
      MaterialTextView tvTimeOut) {
    super(_bindingComponent, _root);
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.increment = increment;
    this.innerLayout = innerLayout;
    this.layout = layout;
    this.selectedIcon = selectedIcon;
    this.selectedView = selectedView;
    this.topLayout = topLayout;
    this.tvExpand = tvExpand;
    this.tvIncrement = tvIncrement;
    this.tvPlayer = tvPlayer;
    this.tvTime = tvTime;
    this.tvTimeControlTitle = tvTimeControlTitle;
    this.tvTimeControlType = tvTimeControlType;
    this.tvTimeOut = tvTimeOut;
  }
}
