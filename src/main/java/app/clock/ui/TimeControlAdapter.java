/*
 * RecyclerView list adapter for time controls that tracks two kinds of selection: one current
 * position, marked with an icon and elevation, and a set of multi-selected positions shown with a
 * blue background. Each item view gets a click and a long-click listener built from this adapter
 * and its holder. toggleSelection keeps the two apart: any multi-selection clears the current
 * position, and emptying the set makes the first item current again and reports it through
 * onItemSelected.
 */
package app.clock.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTimeControlBinding;
import app.repository.TimeControl;

import com.bradarix.chessclock.R;

import java.util.HashSet;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimeControlAdapter extends ListAdapter<TimeControl, TimeControlAdapter.MoveViewHolder> {
    public static final MoveDiffCallback DIFF_CALLBACK = new MoveDiffCallback();
    /**
     * Holds adapter positions, not items, so each entry refers to whatever item sits at that
     * position.
     */
    public final HashSet<Integer> selectedItems = new HashSet<>();
    public final Function2<TimeControl, Integer, Unit> onItemSelected;
    public final Function0<Unit> onSelectionEmpty;
    /**
     * -1 means no current item; it starts at 0, the first row.
     */
    public int selectedPosition = 0;

    public TimeControlAdapter(Function2<TimeControl, Integer, Unit> onItemSelected, Function0<Unit> onSelectionEmpty) {
        super(DIFF_CALLBACK);
        this.onItemSelected = onItemSelected;
        this.onSelectionEmpty = onSelectionEmpty;
    }

    @Override
    public final void onBindViewHolder(@NonNull MoveViewHolder apViewHolder, int i) {
        TimeControl timeControl = getItem(i);
        boolean isCurrent = i == selectedPosition;
        ItemTimeControlBinding binding = apViewHolder.binding;
        binding.itemTitle.setText(timeControl.title);
        // Tests membership with the holder's adapter position rather than the bind index i.
        boolean isSelected = selectedItems.contains(apViewHolder.getAdapterPosition());
        View root = binding.getRoot();
        int colorRes = isSelected ? R.color.blue_light : android.R.color.background_light;
        binding.constraintLayout.setBackgroundColor(ContextCompat.getColor(root.getContext(), colorRes));
        binding.cardViewOuter.setBackgroundColor(ContextCompat.getColor(root.getContext(), colorRes));
        // the current item is only highlighted while nothing is multi-selected
        if (isCurrent && selectedItems.size() == 0) {
            // The current item is lifted to elevation 64 and shows its icon; every other row is
            // reset, which matters because views are recycled.
            binding.selectedItemIcon.setVisibility(View.VISIBLE);
            binding.itemCardView.setElevation(64f);
        } else {
            binding.selectedItemIcon.setVisibility(View.INVISIBLE);
            binding.itemCardView.setElevation(0);
        }
    }

    @NonNull
    @Override
    public final MoveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemTimeControlBinding itemBinding = ItemTimeControlBinding.inflate(inflater, parent, false);
        MoveViewHolder viewHolder = new MoveViewHolder(itemBinding);
        viewHolder.itemView.setOnClickListener(new ClockClickListener(this, 1, viewHolder));
        viewHolder.itemView.setOnLongClickListener(new TimeControlLongClickListener(this, viewHolder));
        return viewHolder;
    }

    public final void toggleSelection(int pos) {
        if (selectedItems.contains(pos))
            selectedItems.remove(pos);
        else
            selectedItems.add(pos);
        // Example: with current 0 and nothing selected, toggling 2 gives {2}, clears current to -1
        // and redraws row 0. Toggling 2 again empties the set, and selectFirst makes row 0 current
        // again.
        if (getSelectedCount() == 0) {
            if (selectedPosition == -1)
                selectFirst();
        } else {
            int previous = selectedPosition;
            if (previous != -1) {
                selectedPosition = -1;
                notifyItemChanged(previous);
            }
        }
        notifyItemChanged(pos);
        // onSelectionEmpty runs whenever fewer than three positions remain selected, including
        // after adding the first or second one.
        if (getSelectedCount() < 3)
            onSelectionEmpty.invoke();
    }

    public final void selectFirst() {
        // On an empty list nothing changes, so selectedPosition can stay -1.
        if (getItemCount() > 0) {
            selectedPosition = 0;
            notifyItemChanged(0);
            TimeControl item = getItem(0);
            onItemSelected.invoke(item, 0);
        }
    }

    public final int getSelectedCount() {
        return selectedItems.size();
    }

    public static final class MoveDiffCallback extends DiffUtil.ItemCallback<TimeControl> {
        @Override
        public final boolean areContentsTheSame(@NonNull TimeControl item1, @NonNull TimeControl item2) {
            return Objects.equals(item1, item2);
        }

        @Override
        public final boolean areItemsTheSame(@NonNull TimeControl item1, @NonNull TimeControl item2) {
            // Items match by id and contents by equals, so an edited item with the same id is
            // redrawn in place rather than replaced.
            return item1.id == item2.id;
        }
    }

    public static final class MoveViewHolder extends RecyclerView.ViewHolder {
        public final ItemTimeControlBinding binding;

        public MoveViewHolder(ItemTimeControlBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
