/*
 * Removes the error shown on the title field of the time-control editor as soon as the title is no
 * longer empty. The other two TextWatcher hooks do nothing.
 */
package app.clock.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.TimeControlEditorBinding;

import com.bradarix.chessclock.AddEditTimeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TimeInputWatcher implements TextWatcher {
    public final AddEditTimeFragment fragment;

    public TimeInputWatcher(AddEditTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        AddEditTimeFragment fragment = this.fragment;
        // An empty title leaves any existing error in place; this watcher only clears the error
        // and never sets one.
        if (!fragment.isTitleEmpty()) {
            // If the binding is unset when the text changes, an uninitialised-property exception
            // is thrown.
            TimeControlEditorBinding timeControlEditorBinding = fragment.binding;
            if (timeControlEditorBinding != null) {
                timeControlEditorBinding.titleLayout.setError(null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
