package clock;

import android.view.View;

import androidx.navigation.NavDestination;

import com.bradarix.chessclock.MainActivity;
import com.bradarix.chessclock.R;

/**
 * The clock screen keeps the system bars hidden: when they show there (after a swipe or a
 * dialog), they are hidden again with the flags ClockFragment.onResume sets.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN;

    public final MainActivity activity;

    public SystemUiVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        NavDestination destination = activity.navController.getCurrentDestination();
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0 && destination != null && destination.getId() == R.id.clockFragment) {
            activity.getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }
}
