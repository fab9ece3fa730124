package app.clock.ui;

import android.app.Dialog;
import android.content.res.Resources;

import androidx.appcompat.app.AlertController;

import app.binding.TimeControlItemBinding;
import com.bradarix.chessclock.ClockFragment;
import com.bradarix.chessclock.R;
import util.TimeFormatUtils;

/**
 * One observer class for several clock values. kind decides how obj is cast and which views
 * change.
 */
public final class ClockObserver implements androidx.lifecycle.d0_2 {
    // 0 = paused state, 1 = move count, 2 = reset request, 3 = delay visibility, 4 = clock time, otherwise = active state colours
    public final int kind;
    public final ClockFragment fragment;

    public ClockObserver(ClockFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        int flags = ClockFragment.FLAGS;
        ClockFragment clockFragment = fragment;

        switch (kind) {
            case 0:
                Boolean playerTurn = (Boolean) obj;
                s4.i_2.e(clockFragment, "this$0");
                s4.i_2.d(playerTurn, "it");
                // true shows the play icon. The delete and share icons are revealed only if
                // runningState is also true.
                if (playerTurn) {
                    TimeControlItemBinding binding = clockFragment.binding;
                    if (binding == null) {
                        s4.i_2.i("binding");
                        throw null;
                    }
                    binding.selectedIcon.setImageResource(R.drawable.ic_action_play);
                    Object timerRunning = clockFragment.viewModel().runningState.d();
                    s4.i_2.b(timerRunning);
                    // If runningState is false, the delete and share icons keep their current
                    // visibility.
                    if ((Boolean) timerRunning) {
                        TimeControlItemBinding binding3 = clockFragment.binding;
                        if (binding3 == null) {
                            s4.i_2.i("binding");
                            throw null;
                        }
                        binding3.deleteIcon.setVisibility(0);
                        TimeControlItemBinding binding4 = clockFragment.binding;
                        if (binding4 == null) {
                            s4.i_2.i("binding");
                            throw null;
                        }
                        binding4.shareIcon.setVisibility(0);
                    }
                    return;
                }
                TimeControlItemBinding binding2 = clockFragment.binding;
                if (binding2 == null) {
                    s4.i_2.i("binding");
                    throw null;
                }
                binding2.selectedIcon.setImageResource(R.drawable.ic_action_pause);
                TimeControlItemBinding binding5 = clockFragment.binding;
                if (binding5 == null) {
                    s4.i_2.i("binding");
                    throw null;
                }
                // Visibility 4 is View.INVISIBLE, which hides the icons but keeps their layout
                // space.
                binding5.deleteIcon.setVisibility(4);
                TimeControlItemBinding binding6 = clockFragment.binding;
                if (binding6 == null) {
                    s4.i_2.i("binding");
                    throw null;
                }
                binding6.shareIcon.setVisibility(4);
                return;
            case 1:
                Integer moves = (Integer) obj;
                s4.i_2.e(clockFragment, "this$0");
                TimeControlItemBinding binding7 = clockFragment.binding;
                if (binding7 == null) {
                    s4.i_2.i("binding");
                    throw null;
                }
                binding7.incrementText.setText(clockFragment.k().getString(R.string.numOfMoves, moves));
                return;
            case 2:
                Boolean resetClock = (Boolean) obj;
                s4.i_2.e(clockFragment, "this$0");
                s4.i_2.d(resetClock, "it");
                // A false value is ignored. Only true opens a dialog.
                if (resetClock) {
                    Dialog dialog = clockFragment.resetDialog;
                    // Any reset dialog already showing is dismissed first, so at most one is on
                    // screen.
                    if (dialog != null && dialog.isShowing()) {
                        d.r_2 shownDialog = clockFragment.resetDialog;
                        if (shownDialog == null) {
                            s4.i_2.i("resetDialog");
                            throw null;
                        }
                        shownDialog.dismiss();
                    }
                    w2.b_2 builder = new w2.b_2(clockFragment.M());
                    String title = clockFragment.l(R.string.resetClock);
                    AlertController.b_2 alertDialog = builder.a;
                    alertDialog.d = title;
                    String noText = clockFragment.l(R.string.No);
                    DialogActionListener dialogActionListener = new DialogActionListener(1, clockFragment);
                    alertDialog.i = noText;
                    alertDialog.j = dialogActionListener;
                    String yesText = clockFragment.l(R.string.Yes);
                    DialogConfirmListener dialogConfirmListener = new DialogConfirmListener(1, clockFragment);
                    alertDialog.g = yesText;
                    alertDialog.h = dialogConfirmListener;
                    alertDialog.k = new ClockCancelListener(clockFragment);
                    androidx.appcompat.app.b_2 resetDialog = builder.a();
                    resetDialog.show();
                    // The new dialog is stored so the next reset request can dismiss it.
                    clockFragment.resetDialog = resetDialog;
                    return;
                }
                return;
            case 3:
                Boolean runningState = (Boolean) obj;
                s4.i_2.e(clockFragment, "this$0");
                s4.i_2.d(runningState, "it");
                // true makes both texts visible. false makes them INVISIBLE, so the layout does
                // not shift.
                if (runningState) {
                    TimeControlItemBinding binding8 = clockFragment.binding;
                    if (binding8 == null) {
                        s4.i_2.i("binding");
                        throw null;
                    }
                    binding8.timeText.setVisibility(0);
                    TimeControlItemBinding binding9 = clockFragment.binding;
                    if (binding9 == null) {
                        s4.i_2.i("binding");
                        throw null;
                    }
                    binding9.playerText.setVisibility(0);
                    return;
                }
                TimeControlItemBinding binding10 = clockFragment.binding;
                if (binding10 == null) {
                    s4.i_2.i("binding");
                    throw null;
                }
                binding10.timeText.setVisibility(4);
                TimeControlItemBinding binding11 = clockFragment.binding;
                if (binding11 == null) {
                    s4.i_2.i("binding");
                    throw null;
                }
                binding11.playerText.setVisibility(4);
                return;
            case 4:
                Long delay = (Long) obj;
                s4.i_2.e(clockFragment, "this$0");
                TimeControlItemBinding binding12 = clockFragment.binding;
                if (binding12 == null) {
                    s4.i_2.i("binding");
                    throw null;
                }
                s4.i_2.d(delay, "timeInMillis");
                // modeText shows the time still inside the delay, capped at delayMillis. Example:
                // with delayMillis 5000, a value of 12000 shows 5000 and a value of 3000 shows
                // 3000.
                binding12.modeText.setText(TimeFormatUtils.formatMillis(Math.min(delay.longValue(), clockFragment.viewModel().delayMillis)));
                TimeControlItemBinding binding13 = clockFragment.binding;
                if (binding13 == null) {
                    s4.i_2.i("binding");
                    throw null;
                }
                // playerText shows the time beyond the delay, floored at 0. Example: with
                // delayMillis 5000, 12000 → 7000 and 3000 → 0.
                long timerMillis = Math.max(delay.longValue() - clockFragment.viewModel().delayMillis, 0L);
                binding13.playerText.setText(clockFragment.k().getString(R.string.delayTime, new Object[]{TimeFormatUtils.formatMillis(timerMillis)}));
                return;
            default:
                Boolean playToMute = (Boolean) obj;
                s4.i_2.e(clockFragment, "this$0");
                s4.i_2.d(playToMute, "it");
                // true gives a green background with white title and time text. false gives a grey
                // background with clock_text title and black time text.
                if (playToMute) {
                    TimeControlItemBinding binding14 = clockFragment.binding;
                    if (binding14 == null) {
                        s4.i_2.i("binding");
                        throw null;
                    }
                    int color = z.f_2.b(clockFragment.k(), R.color.green_light_500);
                    binding14.contentLayout.setBackgroundColor(color);
                    TimeControlItemBinding binding15 = clockFragment.binding;
                    if (binding15 == null) {
                        s4.i_2.i("binding");
                        throw null;
                    }
                    Resources resources = clockFragment.k();
                    int white = R.color.white;
                    binding15.titleText.setTextColor(z.f_2.b(resources, R.color.white));
                    TimeControlItemBinding binding16 = clockFragment.binding;
                    if (binding16 != null) {
                        binding16.timeText.setTextColor(z.f_2.b(clockFragment.k(), white));
                        return;
                    } else {
                        s4.i_2.i("binding");
                        throw null;
                    }
                }
                TimeControlItemBinding binding17 = clockFragment.binding;
                if (binding17 == null) {
                    s4.i_2.i("binding");
                    throw null;
                }
                int color2 = z.f_2.b(clockFragment.k(), R.color.grey_400);
                binding17.contentLayout.setBackgroundColor(color2);
                TimeControlItemBinding binding18 = clockFragment.binding;
                if (binding18 == null) {
                    s4.i_2.i("binding");
                    throw null;
                }
                binding18.titleText.setTextColor(z.f_2.b(clockFragment.k(), R.color.clock_text));
                TimeControlItemBinding binding19 = clockFragment.binding;
                if (binding19 != null) {
                    binding19.timeText.setTextColor(z.f_2.b(clockFragment.k(), R.color.black));
                    return;
                } else {
                    s4.i_2.i("binding");
                    throw null;
                }
        }
    }
}
