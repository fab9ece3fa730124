package app.clock.ui;

import android.view.View;

/**
 * A long press always toggles the pressed item's selection.
 */
public final class TimeControlLongClickListener implements View.OnLongClickListener {
    public final TimeControlAdapter adapter;
    public final TimeControlAdapter.TimeControlViewHolder viewHolder;

    public TimeControlLongClickListener(TimeControlAdapter adapter, TimeControlAdapter.TimeControlViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        s4.i_2.e(adapter, "this$0");
        s4.i_2.e(viewHolder, "$viewHolder");
        adapter.toggleSelection(viewHolder.c());
        // Returning true consumes the long press.
        return true;
    }
}
