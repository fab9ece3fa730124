/*
 * Declares the time-control screen's two buttons and its RecyclerView, plus a static inflate entry
 * for that layout. The subclass locates the three views and passes them here to be stored in final
 * fields. With a field count of 0, the binding watches no observable data.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class TimeControlBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final com.google.android.material.button.MaterialButton buttonNewTimeControl;

    public final com.google.android.material.button.MaterialButton buttonSelect;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    static {
        // 0 observable fields, passed to ViewDataBinding in the constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public TimeControlBinding(Object bindingComponent, View root
        , com.google.android.material.button.MaterialButton buttonNewTimeControl
        , com.google.android.material.button.MaterialButton buttonSelect
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, LOCAL_FIELD_COUNT);
        this.buttonNewTimeControl = buttonNewTimeControl;
        this.buttonSelect = buttonSelect;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates the time_control layout with no DataBindingComponent. When attachToRoot is true,
     * the result is added to root.
     */
    public static TimeControlBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.bradarix.chessclock.R.layout.time_control, root, attachToRoot, null);
    }
}
