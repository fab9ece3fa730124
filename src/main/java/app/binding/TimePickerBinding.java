/*
 * Base binding for the time picker layout, which exposes no views and tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TimePickerBinding extends ViewDataBinding {

    public TimePickerBinding(Object bindingComponent, View root
    ) {
        super(bindingComponent, root, 0);
    }
}
