package timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown that can be paused, resumed and reset, driven by the main looper. While it runs,
 * onTick reports the time left about every TICK_MILLIS ms, and onFinish runs once when it reaches
 * zero.
 */
public abstract class CountdownTimer {
    public static final long TICK_MILLIS = 100L;

    /**
     * Exact while the timer is stopped; while it runs, as of the last tick.
     */
    public long millisLeft;
    public boolean running;
    private long endTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTickDue();
        }
    };

    public CountdownTimer(long millis) {
        this.millisLeft = millis;
    }

    public abstract void onTick(long millisLeft);

    public abstract void onFinish();

    /**
     * Counts down from millisLeft; does nothing while already running.
     */
    public final void start() {
        if (running) {
            return;
        }
        running = true;
        endTime = SystemClock.elapsedRealtime() + millisLeft;
        handler.postDelayed(tick, Math.min(TICK_MILLIS, millisLeft));
    }

    /**
     * Stops the countdown and keeps the time left, so start resumes from it.
     */
    public final void pause() {
        if (running) {
            handler.removeCallbacks(tick);
            running = false;
            millisLeft = Math.max(endTime - SystemClock.elapsedRealtime(), 0L);
        }
    }

    /**
     * Stops the countdown and sets the time left to millis.
     */
    public final void reset(long millis) {
        handler.removeCallbacks(tick);
        running = false;
        millisLeft = millis;
    }

    private void onTickDue() {
        millisLeft = Math.max(endTime - SystemClock.elapsedRealtime(), 0L);
        onTick(millisLeft);
        if (millisLeft == 0L) {
            running = false;
            onFinish();
        } else {
            handler.postDelayed(tick, Math.min(TICK_MILLIS, millisLeft));
        }
    }
}
