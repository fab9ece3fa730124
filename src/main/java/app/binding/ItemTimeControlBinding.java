/*
 * Declares the views of the time-control list item and a static inflate entry that builds its
 * binding. A subclass finds the views in the inflated tree and passes them to this constructor,
 * which stores them in final fields. Callers then reach each view directly, without further
 * lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTimeControlBinding extends ViewDataBinding {

    /**
     * Number of observable fields the binding watches. It is passed to ViewDataBinding as 0, so no
     * field listeners are created.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public final com.google.android.material.card.MaterialCardView itemCardView;

    /**
     * The outer card. In ItemTimeControlBindingImpl this is the layout's root view.
     */
    public final com.google.android.material.card.MaterialCardView cardViewOuter;

    public final com.google.android.material.textview.MaterialTextView itemTitle;

    public final android.widget.ImageView selectedItemIcon;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemTimeControlBinding(Object bindingComponent, View root
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , com.google.android.material.card.MaterialCardView itemCardView
        , com.google.android.material.card.MaterialCardView cardViewOuter
        , com.google.android.material.textview.MaterialTextView itemTitle
        , android.widget.ImageView selectedItemIcon
    ) {
        // The local field count must be passed before the fields are assigned, because super must
        // be the constructor's first statement.
        super(bindingComponent, root, LOCAL_FIELD_COUNT);
        this.constraintLayout = constraintLayout;
        this.itemCardView = itemCardView;
        this.cardViewOuter = cardViewOuter;
        this.itemTitle = itemTitle;
        this.selectedItemIcon = selectedItemIcon;
    }

    /**
     * Inflates item_time_control and returns the binding attached to it. The null component means
     * no DataBindingComponent is used. If attachToRoot is true, the new view tree is added to
     * root.
     */
    public static ItemTimeControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.bradarix.chessclock.R.layout.item_time_control, root, attachToRoot, null);
    }
}
