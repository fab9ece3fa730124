/*
 * Holds the state of a two-player countdown clock together with the list of saved time controls.
 * applyControl copies currentControl into per-player millis, increments and LiveData, and resets
 * both CountdownTimer instances. tapPlayer1 and tapPlayer2 then end one side's turn, apply that
 * side's time bonus according to timerMode, and start the other side's timer. The millis fields
 * hold the base figures used in the bonus arithmetic, while the LiveData fields feed the screens
 * and are updated on each timer tick. startTimers pauses whichever side is running and stores its
 * remaining time.
 */
package app.clock.ui;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.repository.TimeControl;
import app.repository.TimeControlRepository;

import timer.CountdownTimer;

import util.TimeFormatUtils;
import java.util.List;

public final class TimeControlViewModel extends ViewModel {
    /**
     * The time control the clock runs with. The tap methods never read it directly, so
     * applyControl must run after it changes.
     */
    public TimeControl currentControl;
    /**
     * Player 1's base time in ms for the bonus arithmetic. Modes 1 and 2 use it as a cap, and mode
     * 0 replaces it after each move. It is kept apart from player1Time, which changes on every
     * tick.
     */
    public long player1Millis;
    public long player1Increment;
    public int player1Moves;
    public long player2Millis;
    public long player2Increment;
    public int player2Moves;
    public final MutableLiveData<Long> player1Time;
    public final MutableLiveData<Long> player2Time;
    public final MutableLiveData<Integer> player1Count;
    public final MutableLiveData<Integer> player2Count;
    public final MutableLiveData<Boolean> player1Active;
    public final MutableLiveData<Boolean> player2Active;
    public final MutableLiveData<Boolean> clockEnabled;
    public final MutableLiveData<Boolean> showRestart;
    public final CountdownTimer player1Timer;
    public final CountdownTimer player2Timer;
    /**
     * Stays true until the first accepted tap after applyControl. That tap starts the clock
     * without counting a move.
     */
    public boolean firstTick;
    public boolean firstLoad;
    public final TimeControlRepository repository;
    public String currentName;
    public TimeControl savedControl;
    public final LiveData<List<TimeControl>> timeControls;
    /**
     * Copied from currentControl.mode by applyControl. The values 0, 1 and 2 choose the bonus rule
     * in the tap methods, and any other value adds no bonus.
     */
    public int timerMode;
    public final MutableLiveData<Boolean> paused;
    public final MutableLiveData<Boolean> player1Flagged;
    public final MutableLiveData<Long> player2DefaultTime;
    public final MutableLiveData<Long> player2Penalty;
    public final MutableLiveData<Long> player1DefaultIncrement;
    public final MutableLiveData<Long> player2DefaultDelay;
    public String lastName;
    public final MutableLiveData<Long> player1DefaultTime;
    public final MutableLiveData<Long> player1Penalty;
    public final MutableLiveData<Long> player1DefaultDelay;
    public final MutableLiveData<Boolean> player2Flagged;
    public final MutableLiveData<Boolean> incrementEnabled;
    /**
     * Receives hours, minutes and seconds when the edit-time dialog is confirmed.
     */
    public Function3<? super Integer, ? super Integer, ? super Integer, Unit> onTickCallback;
    public String confirmLabel;
    public final MutableLiveData<Long> player2DefaultIncrement;
    /**
     * Set by the settings delete handler once the selected controls have been queued for deletion.
     */
    public boolean initialized;

    public TimeControlViewModel(TimeControlRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        Intrinsics.checkNotNullParameter(repository.timeControls, "<this>");
        // The flow is collected only while the LiveData is observed. Collection stays alive for
        // 5000 ms after the last observer leaves, so short gaps such as a configuration change do
        // not restart it.
        this.timeControls = FlowLiveDataConversions.asLiveData(repository.timeControls, EmptyCoroutineContext.INSTANCE, 5000L);
        this.firstLoad = true;
        this.currentControl = new TimeControl(0, "world Blitz", 180000L, 2000L, 180000L, 2000L, 0, 129);
        this.savedControl = new TimeControl(0, "world Blitz", 180000L, 2000L, 180000L, 2000L, 0, 129);
        this.player1Time = new MutableLiveData<>(Long.valueOf(180000L));
        Long l = (Long) this.player1Time.getValue();
        Intrinsics.checkNotNull(l);
        // Seeded from the LiveData's starting value, so the base time and the displayed time agree
        // before the first applyControl.
        this.player1Millis = l.longValue();
        this.player2Time = new MutableLiveData<>(Long.valueOf(180000L));
        Long l2 = (Long) this.player2Time.getValue();
        Intrinsics.checkNotNull(l2);
        this.player2Millis = l2.longValue();
        this.player1Increment = 2000L;
        this.player2Increment = 2000L;
        this.player1Count = new MutableLiveData<>(0);
        this.player2Count = new MutableLiveData<>(0);
        this.player1Active = new MutableLiveData<>(Boolean.FALSE);
        this.player2Active = new MutableLiveData<>(Boolean.FALSE);
        this.clockEnabled = new MutableLiveData<>(Boolean.TRUE);
        this.paused = new MutableLiveData<>(Boolean.TRUE);
        this.player1Flagged = new MutableLiveData<>(Boolean.FALSE);
        this.player2Flagged = new MutableLiveData<>(Boolean.FALSE);
        this.showRestart = new MutableLiveData<>(Boolean.FALSE);
        this.incrementEnabled = new MutableLiveData<>(Boolean.FALSE);
        this.firstTick = true;
        this.onTickCallback = NoOpTickCallback.instance;
        this.confirmLabel = "Ok";
        this.player1DefaultTime = new MutableLiveData<>(Long.valueOf(180000L));
        this.player2DefaultTime = new MutableLiveData<>(Long.valueOf(180000L));
        this.player1Penalty = new MutableLiveData<>(0L);
        this.player2Penalty = new MutableLiveData<>(0L);
        this.currentName = "";
        this.player1DefaultIncrement = new MutableLiveData<>(Long.valueOf(180000L));
        this.player2DefaultIncrement = new MutableLiveData<>(Long.valueOf(180000L));
        this.player1DefaultDelay = new MutableLiveData<>(0L);
        this.player2DefaultDelay = new MutableLiveData<>(0L);
        this.lastName = "";
        Long l3 = (Long) this.player1Time.getValue();
        Intrinsics.checkNotNull(l3);
        // Each timer starts from its player's initial LiveData value. Ticks write the remaining ms
        // into that player's time, and when either timer finishes the whole clock is disabled, so
        // later taps are ignored.
        this.player1Timer = new CountdownTimer(l3.longValue()) {
            @Override // timer.CountdownTimer
            public final void onFinish() {
                TimeControlViewModel.this.clockEnabled.setValue(Boolean.FALSE);
            }

            @Override // timer.CountdownTimer
            public final void onTick(long j) {
                TimeControlViewModel.this.player1Time.setValue(Long.valueOf(j));
            }
        };
        Long l4 = (Long) this.player2Time.getValue();
        Intrinsics.checkNotNull(l4);
        this.player2Timer = new CountdownTimer(l4.longValue()) {
            @Override // timer.CountdownTimer
            public final void onFinish() {
                TimeControlViewModel.this.clockEnabled.setValue(Boolean.FALSE);
            }

            @Override // timer.CountdownTimer
            public final void onTick(long j) {
                TimeControlViewModel.this.player2Time.setValue(Long.valueOf(j));
            }
        };
        // Launched last, after every field has been assigned, so the coroutine sees a fully built
        // view model.
        TimeFormatUtils.launch(TimeFormatUtils.getViewModelScope(this), null, new InitTimeControlsCoroutine(this, null), 3);
    }

    /**
     * Resets the clock to currentControl: times, increments, mode, move counts and flags. Both
     * players end up inactive, and the clock is paused but enabled. firstTick is set again, so the
     * next tap starts play without counting a move.
     */
    public final void applyControl() {
        CountdownTimer countdownTimer;
        Long value2;
        long j = this.currentControl.timePlayer1;
        this.player1Millis = j;
        this.player2Millis = this.currentControl.timePlayer2;
        this.player1Time.setValue(Long.valueOf(j));
        this.player2Time.setValue(Long.valueOf(this.currentControl.timePlayer2));
        this.player1Increment = this.currentControl.incrementPlayer1;
        this.player2Increment = this.currentControl.incrementPlayer2;
        this.player1Active.setValue(Boolean.FALSE);
        this.player2Active.setValue(Boolean.FALSE);
        this.paused.setValue(Boolean.TRUE);
        this.clockEnabled.setValue(Boolean.TRUE);
        this.timerMode = this.currentControl.mode;
        this.firstTick = true;
        this.player1Count.setValue(0);
        this.player2Count.setValue(0);
        int i = this.timerMode;
        // Mode 2 also turns on incrementEnabled and adds one increment before play starts. For
        // example, 180000 ms with a 2000 ms increment is shown and started as 182000 ms, while
        // player1Millis stays at 180000.
        this.incrementEnabled.setValue(Boolean.valueOf(i == 2));
        if (i == 2) {
            MutableLiveData<Long> mutableLiveData = this.player1Time;
            Long l = mutableLiveData.getValue();
            mutableLiveData.setValue(Long.valueOf((l == null ? this.currentControl.timePlayer1 : l.longValue()) + this.player1Increment));
            MutableLiveData<Long> mutableLiveData2 = this.player2Time;
            Long l2 = mutableLiveData2.getValue();
            mutableLiveData2.setValue(Long.valueOf((l2 == null ? this.currentControl.timePlayer2 : l2.longValue()) + this.player2Increment));
            CountdownTimer countdownTimer2 = this.player1Timer;
            Long value = this.player1Time.getValue();
            // The null fallbacks repeat the sums just stored, so each timer gets the same figure
            // either way.
            if (value == null) {
                value = Long.valueOf(this.currentControl.timePlayer1 + this.player1Increment);
            }
            countdownTimer2.reset(value.longValue());
            countdownTimer = this.player2Timer;
            value2 = this.player2Time.getValue();
            if (value2 == null) {
                value2 = Long.valueOf(this.currentControl.timePlayer2 + this.player2Increment);
            }
        } else {
            CountdownTimer countdownTimer3 = this.player1Timer;
            Long value3 = this.player1Time.getValue();
            if (value3 == null) {
                value3 = Long.valueOf(this.currentControl.timePlayer1);
            }
            countdownTimer3.reset(value3.longValue());
            countdownTimer = this.player2Timer;
            value2 = this.player2Time.getValue();
            if (value2 == null) {
                value2 = Long.valueOf(this.currentControl.timePlayer2);
            }
        }
        // Both branches end here, resetting player 2's timer with the value the branch chose.
        countdownTimer.reset(value2.longValue());
    }

    /**
     * Pauses the timer of each active player and copies its remaining ms into that player's
     * LiveData. If neither player is active, only paused changes. Both active flags must be
     * non-null, or the checks throw.
     */
    public final void startTimers() {
        this.paused.setValue(Boolean.TRUE);
        Boolean value = this.player1Active.getValue();
        Intrinsics.checkNotNull(value);
        if (value.booleanValue()) {
            this.player1Timer.pause();
            this.player1Time.setValue(this.player1Timer.millisLeft);
        }
        Boolean value2 = this.player2Active.getValue();
        Intrinsics.checkNotNull(value2);
        if (value2.booleanValue()) {
            this.player2Timer.pause();
            this.player2Time.setValue(this.player2Timer.millisLeft);
        }
    }

    /**
     * Ends player 1's turn: applies player 1's bonus, resets player 1's timer to the adjusted time
     * and starts player 2's timer. It does nothing when the clock is disabled, or when player 2 is
     * already running and not paused, so a repeated tap on the same side is ignored.
     */
    public final void tapPlayer1() {
        Boolean value = this.clockEnabled.getValue();
        Intrinsics.checkNotNull(value);
        if (value.booleanValue()) {
            Boolean value2 = this.player2Active.getValue();
            Intrinsics.checkNotNull(value2);
            if (value2.booleanValue()) {
                Boolean value3 = this.paused.getValue();
                Intrinsics.checkNotNull(value3);
                if (!value3.booleanValue()) {
                    return;
                }
            }
            // player2Flagged is set to true on every accepted tap.
            this.player2Flagged.setValue(Boolean.TRUE);
            Boolean value4 = this.paused.getValue();
            Intrinsics.checkNotNull(value4);
            if (value4.booleanValue()) {
                this.paused.setValue(Boolean.FALSE);
            }
            // Pausing first turns millisLeft into a fixed reading for the bonus arithmetic below.
            this.player1Timer.pause();
            Boolean value5 = this.player1Active.getValue();
            Intrinsics.checkNotNull(value5);
            // The bonus applies only if player 1 was the one running. On the opening tap neither
            // player is active, so the times stay as applyControl left them.
            if (value5.booleanValue()) {
                int i = this.timerMode;
                long j = this.player1Increment;
                MutableLiveData<Long> mutableLiveData = this.player1Time;
                if (i != 0) {
                    if (i == 1) {
                        // Mode 1 adds the increment but caps the result at the base time. With a
                        // cap of 175000 and a 2000 ms increment, 170000 ms left gives 172000,
                        // while 174000 ms left gives 175000 rather than 176000. The result becomes
                        // the new cap.
                        mutableLiveData.setValue(Long.valueOf(Math.min(this.player1Timer.millisLeft + j, this.player1Millis)));
                        Long value6 = mutableLiveData.getValue();
                        Intrinsics.checkNotNull(value6);
                        this.player1Millis = value6.longValue();
                    } else if (i == 2) {
                        // Mode 2 takes the lower of the time left and the previous base as the new
                        // base, then adds one increment on top for display and for the next reset.
                        // For example, base 180000, 176000 left and a 2000 ms increment give base
                        // 176000 and time 178000.
                        this.player1Millis = Math.min(this.player1Timer.millisLeft, this.player1Millis);
                        mutableLiveData.setValue(Long.valueOf(this.player1Millis + j));
                    }
                } else {
                    // Mode 0 is plain addition: 170000 ms left plus 2000 gives 172000, stored as
                    // both the base and the displayed time.
                    this.player1Millis = this.player1Timer.millisLeft + j;
                    mutableLiveData.setValue(Long.valueOf(this.player1Millis));
                }
            }
            CountdownTimer countdownTimer = this.player1Timer;
            Long value7 = this.player1Time.getValue();
            Intrinsics.checkNotNull(value7);
            // Player 1's timer is set to the adjusted value, ready for their next turn.
            countdownTimer.reset(value7.longValue());
            this.player2Timer.start();
            boolean z = this.firstTick;
            MutableLiveData<Integer> mutableLiveData2 = this.player1Count;
            // The first accepted tap only clears firstTick. Later taps count a move only when
            // player 2 was not already active. Because of the guard above, a tap that merely
            // resumes a paused player 2 adds nothing.
            if (z) {
                this.firstTick = false;
            } else {
                Boolean value8 = this.player2Active.getValue();
                Intrinsics.checkNotNull(value8);
                if (!value8.booleanValue()) {
                    Integer value9 = mutableLiveData2.getValue();
                    // A null count stays null rather than restarting at 1.
                    mutableLiveData2.setValue(value9 != null ? Integer.valueOf(value9.intValue() + 1) : null);
                }
            }
            // The active flags are written last, so the counting check above still sees the state
            // from before the tap.
            this.player1Active.setValue(Boolean.FALSE);
            this.player2Active.setValue(Boolean.TRUE);
        }
    }

    /**
     * Mirrors tapPlayer1 with the players swapped. It ends player 2's turn, applies player 2's
     * bonus by the same three mode rules, resets player 2's timer and starts player 1's timer.
     */
    public final void tapPlayer2() {
        Boolean value = this.clockEnabled.getValue();
        Intrinsics.checkNotNull(value);
        if (value.booleanValue()) {
            Boolean value2 = this.player1Active.getValue();
            Intrinsics.checkNotNull(value2);
            if (value2.booleanValue()) {
                Boolean value3 = this.paused.getValue();
                Intrinsics.checkNotNull(value3);
                if (!value3.booleanValue()) {
                    return;
                }
            }
            // As in tapPlayer1, every accepted tap sets player2Flagged to true.
            this.player2Flagged.setValue(Boolean.TRUE);
            Boolean value4 = this.paused.getValue();
            Intrinsics.checkNotNull(value4);
            if (value4.booleanValue()) {
                this.paused.setValue(Boolean.FALSE);
            }
            this.player2Timer.pause();
            Boolean value5 = this.player2Active.getValue();
            Intrinsics.checkNotNull(value5);
            if (value5.booleanValue()) {
                int i = this.timerMode;
                long j = this.player2Increment;
                MutableLiveData<Long> mutableLiveData = this.player2Time;
                if (i != 0) {
                    if (i == 1) {
                        mutableLiveData.setValue(Long.valueOf(Math.min(this.player2Timer.millisLeft + j, this.player2Millis)));
                        Long value6 = mutableLiveData.getValue();
                        Intrinsics.checkNotNull(value6);
                        this.player2Millis = value6.longValue();
                    } else if (i == 2) {
                        // The mode 2 arithmetic is the same as for player 1. With base 180000,
                        // 179000 left and a 2000 ms increment, the base becomes 179000 and the
                        // displayed time 181000.
                        this.player2Millis = Math.min(this.player2Timer.millisLeft, this.player2Millis);
                        mutableLiveData.setValue(Long.valueOf(this.player2Millis + j));
                    }
                } else {
                    this.player2Millis = this.player2Timer.millisLeft + j;
                    mutableLiveData.setValue(Long.valueOf(this.player2Millis));
                }
            }
            CountdownTimer countdownTimer = this.player2Timer;
            Long value7 = this.player2Time.getValue();
            Intrinsics.checkNotNull(value7);
            countdownTimer.reset(value7.longValue());
            this.player1Timer.start();
            boolean z = this.firstTick;
            MutableLiveData<Integer> mutableLiveData2 = this.player2Count;
            // The counting rule is the same: only a tap made while player 1 was not active adds to
            // player2Count, and the first tap after applyControl counts nothing.
            if (z) {
                this.firstTick = false;
            } else {
                Boolean value8 = this.player1Active.getValue();
                Intrinsics.checkNotNull(value8);
                if (!value8.booleanValue()) {
                    Integer value9 = mutableLiveData2.getValue();
                    mutableLiveData2.setValue(value9 != null ? Integer.valueOf(value9.intValue() + 1) : null);
                }
            }
            this.player1Active.setValue(Boolean.TRUE);
            this.player2Active.setValue(Boolean.FALSE);
        }
    }
}
