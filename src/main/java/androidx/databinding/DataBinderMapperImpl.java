package androidx.databinding;

import android.view.View;

import app.binding.EditTimeBindingImpl;
import app.binding.GameClockBinding;
import app.binding.ItemTimeControlBindingImpl;
import app.binding.TimeControlBindingImpl;
import app.binding.TimeControlEditorBindingImpl;

import com.bradarix.chessclock.R;

/**
 * Maps each of the app's layouts to its binding, for DataBindingUtil. The Android build generates
 * this class; it is written by hand because no Android Gradle build runs here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.time_control_item:
                return new GameClockBinding(component, view);
            case R.layout.time_control:
                return new TimeControlBindingImpl(component, view);
            case R.layout.time_control_editor:
                return new TimeControlEditorBindingImpl(component, view);
            case R.layout.item_time_control:
                return new ItemTimeControlBindingImpl(component, view);
            case R.layout.edit_time:
                return new EditTimeBindingImpl(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only merge layouts bind several roots, and the app has none.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/time_control_item_0":
                return R.layout.time_control_item;
            case "layout/time_control_0":
                return R.layout.time_control;
            case "layout/time_control_editor_0":
                return R.layout.time_control_editor;
            case "layout/item_time_control_0":
                return R.layout.item_time_control;
            case "layout/edit_time_0":
                return R.layout.edit_time;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The only BR id is _all (0).
        return localId == 0 ? "_all" : null;
    }
}
