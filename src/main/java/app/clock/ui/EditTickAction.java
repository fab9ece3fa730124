package app.clock.ui;

import com.bradarix.chessclock.ClockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import util.TimeFormatUtils;

/**
 * Saves the hours, minutes and seconds from the clock's time dialog as one player's time, on
 * screen and in that player's countdown. In mode 2 the shown time carries one increment over the
 * base, as applyControl sets it.
 */
public final class EditTickAction extends Lambda<Unit> implements Function3<Integer, Integer, Integer, Unit> {
    public final ClockFragment fragment;
    public final boolean playerOne;

    /**
     * Sets player two's time.
     */
    public EditTickAction(ClockFragment fragment) {
        this(fragment, false);
    }

    public EditTickAction(ClockFragment fragment, boolean playerOne) {
        super(3);
        this.fragment = fragment;
        this.playerOne = playerOne;
    }

    @Override
    public final Unit invoke(Integer hours, Integer minutes, Integer seconds) {
        TimeControlViewModel viewModel = fragment.viewModel();
        long millis = TimeFormatUtils.toMillis(hours, minutes, seconds);
        if (playerOne) {
            viewModel.player1Millis = millis;
            long shown = viewModel.timerMode == 2 ? millis + viewModel.player1Increment : millis;
            viewModel.player1Time.setValue(shown);
            viewModel.player1Timer.reset(shown);
        } else {
            viewModel.player2Millis = millis;
            long shown = viewModel.timerMode == 2 ? millis + viewModel.player2Increment : millis;
            viewModel.player2Time.setValue(shown);
            viewModel.player2Timer.reset(shown);
        }
        return Unit.INSTANCE;
    }
}
