/*
 * One LiveData observer class for the clock screen, in which kind picks how each emitted value is
 * applied. The value type depends on kind: Boolean for kinds 0, 2 and 3 and the default, Integer
 * for kind 1, and Long for kind 4. An observer attached to LiveData of the wrong type therefore
 * fails with ClassCastException. Every kind except 2 writes through the fragment's binding, so
 * those kinds must only receive values while the binding is set. Kind 2 instead manages the
 * fragment's resetDialog and replaces any dialog already showing.
 */
package app.clock.ui;

import android.app.Dialog;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;

import app.binding.TimeControlItemBinding;
import com.bradarix.chessclock.ClockFragment;
import com.bradarix.chessclock.R;
import util.TimeFormatUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ClockObserver implements Observer<Object> {
    // 0 = paused state, 1 = move count, 2 = reset request, 3 = delay visibility, 4 = clock time, otherwise = active state colours
    public final int kind;
    /**
     * Every kind acts on this fragment's views, resources or view model.
     */
    public final ClockFragment fragment;

    public ClockObserver(ClockFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int flags = ClockFragment.FLAGS;
        ClockFragment clockFragment = fragment;

        switch (kind) {
            case 0:
                // A null value is rejected by checkNotNullExpressionValue before any view changes.
                Boolean playerTurn = (Boolean) obj;
                Intrinsics.checkNotNullParameter(clockFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(playerTurn, "it");
                // True sets the play icon and makes the delete and share icons visible only if
                // clockEnabled also holds true; when clockEnabled is false, their visibility is
                // left as it was.
                if (playerTurn) {
                    TimeControlItemBinding binding = clockFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.selectedIcon.setImageResource(R.drawable.ic_action_play);
                    // clockEnabled must hold a value, because checkNotNull throws
                    // NullPointerException if it is still null.
                    Object timerRunning = clockFragment.viewModel().clockEnabled.getValue();
                    Intrinsics.checkNotNull(timerRunning);
                    if ((Boolean) timerRunning) {
                        TimeControlItemBinding binding3 = clockFragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.deleteIcon.setVisibility(0);
                        TimeControlItemBinding binding4 = clockFragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.shareIcon.setVisibility(0);
                    }
                    return;
                }
                TimeControlItemBinding binding2 = clockFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // False sets the pause icon and hides the delete and share icons with visibility 4
                // (INVISIBLE), which keeps their space in the layout.
                binding2.selectedIcon.setImageResource(R.drawable.ic_action_pause);
                TimeControlItemBinding binding5 = clockFragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.deleteIcon.setVisibility(4);
                TimeControlItemBinding binding6 = clockFragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.shareIcon.setVisibility(4);
                return;
            case 1:
                Integer moves = (Integer) obj;
                Intrinsics.checkNotNullParameter(clockFragment, "this$0");
                TimeControlItemBinding binding7 = clockFragment.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The move count is the single format argument of the numOfMoves string, and the
                // result replaces the tvTime text.
                binding7.tvTime.setText(clockFragment.getResources().getString(R.string.numOfMoves, moves));
                return;
            case 2:
                Boolean resetClock = (Boolean) obj;
                Intrinsics.checkNotNullParameter(clockFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(resetClock, "it");
                // A false value does nothing, so only a true emission opens a dialog.
                if (resetClock) {
                    Dialog dialog = clockFragment.resetDialog;
                    // A dialog that is still showing is dismissed first, so repeated true
                    // emissions do not stack reset dialogs on screen.
                    if (dialog != null && dialog.isShowing()) {
                        AppCompatDialog shownDialog = clockFragment.resetDialog;
                        if (shownDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("resetDialog");
                            throw null;
                        }
                        shownDialog.dismiss();
                    }
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(clockFragment.requireContext());
                    String title = clockFragment.getString(R.string.resetClock);
                    builder.setTitle(title);
                    String noText = clockFragment.getString(R.string.No);
                    // The No button goes to DialogActionListener and the Yes button to
                    // DialogConfirmListener, both with code 1; cancelling the dialog goes to
                    // ClockCancelListener.
                    DialogActionListener dialogActionListener = new DialogActionListener(1, clockFragment);
                    builder.setNegativeButton(noText, dialogActionListener);
                    String yesText = clockFragment.getString(R.string.Yes);
                    DialogConfirmListener dialogConfirmListener = new DialogConfirmListener(1, clockFragment);
                    builder.setPositiveButton(yesText, dialogConfirmListener);
                    builder.setOnCancelListener(new ClockCancelListener(clockFragment));
                    AlertDialog resetDialog = builder.create();
                    resetDialog.show();
                    // The reference is kept so the next true emission can find and dismiss this
                    // dialog.
                    clockFragment.resetDialog = resetDialog;
                    return;
                }
                return;
            case 3:
                Boolean runningState = (Boolean) obj;
                Intrinsics.checkNotNullParameter(clockFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(runningState, "it");
                // True shows timeText and playerText; false makes them INVISIBLE, which keeps
                // their layout space.
                if (runningState) {
                    TimeControlItemBinding binding8 = clockFragment.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding8.timeText.setVisibility(0);
                    TimeControlItemBinding binding9 = clockFragment.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding9.playerText.setVisibility(0);
                    return;
                }
                TimeControlItemBinding binding10 = clockFragment.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding10.timeText.setVisibility(4);
                TimeControlItemBinding binding11 = clockFragment.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding11.playerText.setVisibility(4);
                return;
            case 4:
                Long delay = (Long) obj;
                Intrinsics.checkNotNullParameter(clockFragment, "this$0");
                TimeControlItemBinding binding12 = clockFragment.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null value throws here, after the binding check but before any text is set.
                Intrinsics.checkNotNullExpressionValue(delay, "timeInMillis");
                // modeText shows the smaller of the emitted value and the view model's
                // player2Millis, and playerText shows how far the value exceeds player2Millis,
                // never below 0. Example: 5000 against 3000 shows 3000 and 2000, while 2000
                // against 3000 shows 2000 and 0. The two shown parts add up to the emitted value.
                binding12.modeText.setText(TimeFormatUtils.formatTime(Math.min(delay.longValue(), clockFragment.viewModel().player2Millis)));
                TimeControlItemBinding binding13 = clockFragment.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                long timerMillis = Math.max(delay.longValue() - clockFragment.viewModel().player2Millis, 0L);
                binding13.playerText.setText(clockFragment.getResources().getString(R.string.delayTime, new Object[]{TimeFormatUtils.formatTime(timerMillis)}));
                return;
            default:
                Boolean playToMute = (Boolean) obj;
                Intrinsics.checkNotNullParameter(clockFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(playToMute, "it");
                // True paints the content background green_light_500 with white title and time
                // text; false restores grey_400 with clock_text for the title and black for the
                // time text.
                if (playToMute) {
                    TimeControlItemBinding binding14 = clockFragment.binding;
                    if (binding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int color = ResourcesCompat.getColor(clockFragment.getResources(), R.color.green_light_500, null);
                    binding14.contentLayout.setBackgroundColor(color);
                    TimeControlItemBinding binding15 = clockFragment.binding;
                    if (binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Resources resources = clockFragment.getResources();
                    int white = R.color.white;
                    binding15.titleText.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null));
                    TimeControlItemBinding binding16 = clockFragment.binding;
                    if (binding16 != null) {
                        binding16.timeText.setTextColor(ResourcesCompat.getColor(clockFragment.getResources(), white, null));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                TimeControlItemBinding binding17 = clockFragment.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int color2 = ResourcesCompat.getColor(clockFragment.getResources(), R.color.grey_400, null);
                binding17.contentLayout.setBackgroundColor(color2);
                TimeControlItemBinding binding18 = clockFragment.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding18.titleText.setTextColor(ResourcesCompat.getColor(clockFragment.getResources(), R.color.clock_text, null));
                TimeControlItemBinding binding19 = clockFragment.binding;
                if (binding19 != null) {
                    binding19.timeText.setTextColor(ResourcesCompat.getColor(clockFragment.getResources(), R.color.black, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
