package com.bradarix.chessclock

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts MainActivity through the manifest and the app's own application class, and waits until
 * the clock has loaded the preferred control.
 */
fun launchApp(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle { !(activity.currentFragment() as ClockFragment).viewModel.firstLoad }
    return activity
}

/**
 * Runs the main looper while Room and DataStore work on their own threads, until done() holds or
 * about five seconds have passed. The clock does not move.
 */
fun settle(done: () -> Boolean = { false }) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Moves the clock on, running what the main looper has due meanwhile (the countdowns). */
fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The fragment the nav host shows. */
fun MainActivity.currentFragment(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

fun MainActivity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun MainActivity.tap(id: Int) {
    findViewById<View>(id).performClick()
    settle()
}

/** The texts a user sees under view, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
