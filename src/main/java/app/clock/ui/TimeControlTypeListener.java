/*
 * Keeps the increment label in the time-control editor matched to whichever mode radio button is
 * checked.
 */
package app.clock.ui;

import android.widget.RadioGroup;

import app.binding.TimeControlEditorBinding;

import com.bradarix.chessclock.AddEditTimeFragment;
import com.bradarix.chessclock.R;

import kotlin.jvm.internal.Intrinsics;

public final class TimeControlTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final AddEditTimeFragment fragment;

    public TimeControlTypeListener(AddEditTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        AddEditTimeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The checked id selects the label: bronstein gives bronsteinText, fischer gives
        // fischerText, and any other id gives delayText. That includes -1, the id reported when
        // the group is cleared.
        int textId = i != R.id.bronstein ? i != R.id.fischer ? R.string.delayText : R.string.fischerText : R.string.bronsteinText;
        // If the binding is unset when the selection changes, an exception is thrown rather than
        // the change being ignored.
        TimeControlEditorBinding timeControlEditorBinding = fragment.binding;
        if (timeControlEditorBinding != null) {
            timeControlEditorBinding.incrementLabel.setText(fragment.getString(textId));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
