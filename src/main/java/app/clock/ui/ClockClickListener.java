package app.clock.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradarix.chessclock.ClockFragment;
import com.bradarix.chessclock.R;

import util.TimeFormatUtils;

/**
 * Shared click listener. type decides how owner and argument are cast.
 */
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
            b1.w_2 navAction = (b1.w_2) argument;
            int flags = ClockFragment.FLAGS;
            s4.i_2.e(clockFragment, "this$0");
            s4.i_2.e(navAction, "$action");
            // The clock is paused before any navigation is attempted.
            clockFragment.viewModel().pauseClock();
            b1.v_2 destination = TimeFormatUtils.findNavController(clockFragment).f();
            // Navigation runs only when r of the current destination equals R.id.clockFragment. In
            // any other state the tap only pauses.
            if (destination != null && destination.r == R.id.clockFragment) {
                TimeFormatUtils.findNavController(clockFragment).l(navAction);
            }
        } else {
            TimeControlAdapter this$0 = (TimeControlAdapter) owner;
            RecyclerView.a0_2 viewHolder = (TimeControlAdapter.TimeControlViewHolder) argument;
            TimeControlAdapter.MoveDiffCallback moveDiffCallback = TimeControlAdapter.DIFF_CALLBACK;
            s4.i_2.e(this$0, "this$0");
            s4.i_2.e(viewHolder, "$viewHolder");
            // While any item is selected, a tap toggles selection instead of choosing the item.
            if (this$0.selectedItems.size() > 0) {
                this$0.toggleSelection(viewHolder.c());
                return;
            }
            int c = viewHolder.c();
            int i = this$0.selectedPosition;
            this$0.selectedPosition = c;
            // Both the previous and the new position are passed to c.
            this$0.c(i);
            this$0.c(c);
            Object object = this$0.itemList.f.get(c);
            // The callback receives the chosen item and its position.
            Integer num = c;
            ((r4.p_2) this$0.onItemSelected).k(object, num);
        }
    }
}
