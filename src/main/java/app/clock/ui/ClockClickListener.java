/*
 * Click handler shared by two screens, where type chooses the behaviour. Type 0 casts owner to the
 * clock fragment and argument to a navigation action. Any other type casts owner to the
 * time-control adapter and argument to one of its view holders. The owner and argument passed to
 * the constructor must therefore match the type, or the casts throw ClassCastException.
 */
package app.clock.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradarix.chessclock.ClockFragment;
import com.bradarix.chessclock.R;

import util.TimeFormatUtils;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import app.repository.TimeControl;
import kotlin.jvm.internal.Intrinsics;

public final class ClockClickListener implements View.OnClickListener {
    // 0 = navigate away from the clock fragment, otherwise = time control adapter item click
    public final int type;
    public final Object owner;
    public final Object argument;

    public ClockClickListener(Object owner, int type, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        if (type == 0) {
            ClockFragment clockFragment = (ClockFragment) owner;
            NavDirections navAction = (NavDirections) argument;
            int flags = ClockFragment.FLAGS;
            Intrinsics.checkNotNullParameter(clockFragment, "this$0");
            Intrinsics.checkNotNullParameter(navAction, "$action");
            // Timers are started before the destination check, so they start even when no
            // navigation follows.
            clockFragment.viewModel().startTimers();
            NavDestination destination = TimeFormatUtils.findNavController(clockFragment).getCurrentDestination();
            // Navigating only while the clock destination is current stops a second tap, arriving
            // after the screen has already changed, from using an action that belongs to the clock
            // destination.
            if (destination != null && destination.getId() == R.id.clockFragment) {
                TimeFormatUtils.findNavController(clockFragment).navigate(navAction);
            }
        } else {
            TimeControlAdapter this$0 = (TimeControlAdapter) owner;
            RecyclerView.ViewHolder viewHolder = (TimeControlAdapter.MoveViewHolder) argument;
            TimeControlAdapter.MoveDiffCallback moveDiffCallback = TimeControlAdapter.DIFF_CALLBACK;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
            // While any item is selected, a tap toggles that row's selection instead of choosing
            // it.
            if (this$0.selectedItems.size() > 0) {
                this$0.toggleSelection(viewHolder.getAdapterPosition());
                return;
            }
            int c = viewHolder.getAdapterPosition();
            int i = this$0.selectedPosition;
            this$0.selectedPosition = c;
            // The previous and the new rows are both redrawn, so the old highlight clears and the
            // new one appears; the callback then receives the item at the new position and that
            // position.
            this$0.notifyItemChanged(i);
            this$0.notifyItemChanged(c);
            TimeControl item = this$0.getCurrentList().get(c);
            Integer num = c;
            this$0.onItemSelected.invoke(item, num);
        }
    }
}
