/*
 * Long-press handler for a time-control row that toggles that row's selection in the adapter.
 */
package app.clock.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class TimeControlLongClickListener implements View.OnLongClickListener {
    public final TimeControlAdapter adapter;
    public final TimeControlAdapter.MoveViewHolder viewHolder;

    public TimeControlLongClickListener(TimeControlAdapter adapter, TimeControlAdapter.MoveViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        // Returning true consumes the long press, so no ordinary click follows it; once a row is
        // selected, ClockClickListener's taps keep toggling rows instead of choosing one.
        adapter.toggleSelection(viewHolder.getAdapterPosition());
        return true;
    }
}
