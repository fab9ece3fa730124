package util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Formats clock times, and holds the few library calls that the Java classes make in Kotlin's
 * shape.
 */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /**
     * Whole seconds of millis, as "mm:ss" under an hour and "h:mm:ss" from an hour on: 180000
     * gives "03:00" and 3725500 gives "1:02:05".
     */
    public static String formatTime(long millis) {
        long totalSeconds = millis / 1000;
        return formatTime((int) (totalSeconds / 3600), (int) (totalSeconds / 60 % 60), (int) (totalSeconds % 60));
    }

    /**
     * The editor's name for formatTime(long).
     */
    public static String formatMillis(long millis) {
        return formatTime(millis);
    }

    /**
     * The clock screen's name for formatTime(long).
     */
    public static String formatDuration(long millis) {
        return formatTime(millis);
    }

    public static String formatTime(int hours, int minutes, int seconds) {
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 1 h 2 min 5 s gives 3725000.
     */
    public static long toMillis(int hours, int minutes, int seconds) {
        return ((hours * 60L + minutes) * 60L + seconds) * 1000L;
    }

    /**
     * Kotlin's launch with its default arguments: a null context is the empty one, and the
     * coroutine starts at once. defaults is Kotlin's mask of the arguments left out (3: both).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Runs a write's callable off the main thread, on the database's transaction executor.
     */
    public static <R> Object execute(RoomDatabase database, Callable<R> callable, Continuation<? super R> continuation) {
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
