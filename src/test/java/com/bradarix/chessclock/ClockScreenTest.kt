/*
 * Drives the clock screen through taps and fake looper time, then checks the clock texts, panel
 * colors, move counts, dialogs, system bar flags and process lifecycle observers. Each test starts
 * from launchApp, which waits until the clock holds the preferred control; by the numbers
 * asserted, that control is 3 minutes each with a 2 s increment. tap() settles after each click,
 * and only advance() moves the clocks, so the tests always tap first and then advance. The private
 * helpers read views by id in the order given, and play() loads a different control straight into
 * the view model.
 */
package com.bradarix.chessclock

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.repository.TimeControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The clock screen as a player uses it. Clocks are read half a second off a whole second: each
 * frame Robolectric draws moves its clock 15 ms, so exact seconds would read one lower.
 */
@RunWith(RobolectricTestRunner::class)
class ClockScreenTest {
    /**
     * Casts the background to ColorDrawable, so a panel with any other kind of background would
     * throw ClassCastException.
     */
    private fun MainActivity.color(id: Int) = (findViewById<View>(id).background as ColorDrawable).color
    /**
     * Resolves a color resource to the same ARGB int that color() returns, so the two can be
     * compared.
     */
    private fun MainActivity.res(color: Int) = ContextCompat.getColor(this, color)
    /**
     * Returns the texts in the order of the ids, which is why each expected list is written in the
     * same order.
     */
    private fun MainActivity.shown(vararg ids: Int) = ids.map { text(it) }
    private fun MainActivity.visibility(vararg ids: Int) = ids.map { findViewById<View>(it).visibility }
    /**
     * Only valid while the clock is the nav host's current fragment; on any other screen the cast
     * throws.
     */
    private fun MainActivity.vm() = (currentFragment() as ClockFragment).viewModel
    /**
     * The control is assigned before applyControl() runs, and settle() then lets the screen show
     * it before the test taps.
     */
    private fun MainActivity.play(control: TimeControl) = vm().run { currentControl = control; applyControl(); settle() }
    /**
     * Player one comes first here and in edits, so every expected pair reads one, two.
     */
    private val clocks = intArrayOf(R.id.tvplayerOne, R.id.tvplayerTwo)
    private val edits = intArrayOf(R.id.editPlayerOne, R.id.editPlayerTwo)

    @Test
    fun tapsPassTheTurnWithIncrementMovesAndAClick() {
        // A 300 ms sound with no preparation delay: it is still STARTED right after a tap and has
        // ended once the 5.5 s advance has run.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val a = launchApp()
        val clock = a.currentFragment() as ClockFragment
        // True while the fragment's click sound plays; the !! throws if the fragment holds no
        // player.
        fun clicking() = shadowOf(clock.mediaPlayer!!).state == ShadowMediaPlayer.State.STARTED
        // Player one ends a move, so player two's panel turns green and two's clock starts.
        a.tap(R.id.playerOne)
        assertTrue(clicking())
        assertEquals(listOf(a.res(R.color.grey_400), a.res(R.color.green_light_500)), listOf(a.color(R.id.llPlayerOne), a.color(R.id.llPlayerTwo)))
        advance(5500)
        // Two has 180 − 5.5 = 174.5 s left, shown as 02:54. One still reads 03:00 because its
        // opening tap added no increment.
        assertEquals(listOf("03:00", "02:54"), a.shown(*clocks))
        assertFalse(clicking())
        a.tap(R.id.playerTwo) // two moved: 2:54.5 + 2 s; one's clock runs
        assertTrue(clicking())
        assertEquals(a.res(R.color.green_light_500), a.color(R.id.llPlayerOne))
        advance(3500)
        a.tap(R.id.playerOne)
        // One: 180 − 3.5 + 2 = 178.5 s, shown as 02:58; two: 176.5 s, shown as 02:56. The opening
        // tap is not counted as a move.
        assertEquals(listOf("02:58", "02:56", "Moves: 1", "Moves: 1"), a.shown(*clocks, R.id.tvplayerOneMoves, R.id.tvplayerTwoMoves))
    }

    @Test
    fun playPausePausesAndResumesAndEditIconsShowOnlyWhilePaused() {
        val a = launchApp()
        a.tap(R.id.playerOne)
        advance(2500)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), a.visibility(*edits))
        a.tap(R.id.playPause)
        // Two had 177.5 s left when paused, and the five paused seconds do not run it down.
        advance(5000)
        assertEquals("02:57", a.text(R.id.tvplayerTwo))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), a.visibility(*edits))
        a.tap(R.id.playPause)
        advance(3000)
        // After the resume, 177.5 − 3 = 174.5 s, shown as 02:54, with the edit icons hidden again.
        assertEquals(listOf("03:00", "02:54"), a.shown(*clocks))
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), a.visibility(*edits))
    }

    @Test
    fun aFlaggedClockEndsTheGameAndIgnoresTaps() {
        val a = launchApp()
        // Each side gets 2 s with no increment, in mode 0.
        a.play(TimeControl(0, "Bullet", 2000L, 0L, 2000L, 0L, 0, 0L))
        a.tap(R.id.playerOne)
        // 2.5 s is more than two's 2 s, so two's clock runs out.
        advance(2500)
        assertFalse(a.vm().clockEnabled.value!!)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.playPause).visibility)
        // Only the side that ran out turns orange.
        assertEquals(listOf(a.res(R.color.grey_400), a.res(R.color.orange_900)), listOf(a.color(R.id.llPlayerOne), a.color(R.id.llPlayerTwo)))
        a.tap(R.id.playerTwo)
        advance(1000)
        // The tap on two was ignored: no move is counted, and one's clock stays at 2 s because no
        // clock runs any more.
        assertEquals(listOf("00:02", "00:00", "Moves: 0"), a.shown(*clocks, R.id.tvplayerTwoMoves))
        assertEquals(a.res(R.color.orange_900), a.color(R.id.llPlayerTwo))
    }

    @Test
    fun refreshPausesAndAsksAndOnlyYesResetsTheClocks() {
        val a = launchApp()
        a.tap(R.id.playerOne)
        advance(5500)
        a.tap(R.id.playerTwo)
        // Same timing as the first test: two holds 176.5 s and one runs 1.5 s down to 178.5 s.
        advance(1500)
        // tap() settles, so the confirmation dialog already exists when it is fetched.
        fun ask(): AlertDialog { a.tap(R.id.refresh); return ShadowDialog.getLatestDialog() as AlertDialog }
        val game = listOf("02:58", "02:56", "Moves: 1")
        val no = ask()
        advance(3000) // paused while asking
        no.getButton(BUTTON_NEGATIVE).performClick()
        settle()
        assertFalse(no.isShowing)
        assertEquals(game, a.shown(*clocks, R.id.tvplayerTwoMoves))
        // Dismissing with back leaves the game just as No does.
        ask().onBackPressed()
        settle()
        assertEquals(game, a.shown(*clocks, R.id.tvplayerTwoMoves))
        ask().getButton(BUTTON_POSITIVE).performClick()
        settle()
        // Only Yes resets both clocks to the control's 3 minutes and clears the move count.
        assertEquals(listOf("03:00", "03:00", "Moves: 0"), a.shown(*clocks, R.id.tvplayerTwoMoves))
    }

    @Test
    fun editIconSetsAPausedPlayersTimeAndTheBarsStayHidden() {
        val a = launchApp()
        a.tap(R.id.playerOne)
        // Two ran 1.5 s, leaving 178.5 s, so the picker below opens at 00 : 02 : 58.
        advance(1500)
        a.tap(R.id.playPause)
        a.tap(R.id.editPlayerTwo)
        // The picker is a DialogFragment found by its "time_picker" tag, and its dialog is an
        // AlertDialog.
        val dialog = (a.supportFragmentManager.findFragmentByTag("time_picker") as DialogFragment).dialog as AlertDialog
        val fields = listOf(R.id.hours, R.id.minutes, R.id.seconds).map { dialog.findViewById<TextView>(it)!! }
        assertEquals(listOf("00", "02", "58"), fields.map { it.text.toString() })
        fields[1].text = "1"
        fields[2].text = "30"
        a.window.decorView.systemUiVisibility = 0 // the bars came back with the dialog
        dialog.getButton(BUTTON_POSITIVE).performClick()
        settle()
        assertNull(a.supportFragmentManager.findFragmentByTag("time_picker"))
        assertEquals(listOf("03:00", "01:30"), a.shown(*clocks))
        // Confirming closes the picker, sets two to 90 s and sets the fullscreen flag again.
        assertTrue(a.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
        a.tap(R.id.playPause)
        advance(10500)
        // 90 − 10.5 = 79.5 s, shown as 01:19.
        assertEquals("01:19", a.text(R.id.tvplayerTwo))
    }

    @Test
    fun settingsButtonOpensTheSettingsScreen() {
        val a = launchApp()
        a.tap(R.id.buttonSettings)
        assertEquals(R.id.settingsFragment, a.navController.currentDestination?.id)
    }

    @Test
    fun leavingTheAppPausesTheClockAndTheBarsStayHidden() {
        // Runs the androidx.startup initializers before the activity is built, so that process
        // lifecycle events can reach the clock when the app stops.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Built directly rather than through launchApp, so that the controller stays at hand to
        // pause, stop and resume the activity.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val a = app.get()
        val decor = a.window.decorView
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
        decor.systemUiVisibility = 0 // a swipe shows the bars
        decor.dispatchSystemUiVisibilityChanged(0)
        // Once the change has been dispatched, the fullscreen flag is set again.
        assertTrue(decor.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
        a.tap(R.id.playerOne)
        advance(1500)
        app.pause().stop()
        advance(5000)
        app.start().resume()
        settle()
        // The extra five seconds show that the clock is still paused after the return.
        advance(5000)
        assertEquals("02:57", a.text(R.id.tvplayerTwo)) // paused 700 ms after the app left
        // The visible edit icon confirms that the screen came back paused.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.editPlayerTwo).visibility)
        // Destroying the activity removes its observer from the process lifecycle before the next
        // test.
        app.pause().stop().destroy()
    }

    @Test
    fun recreatingTheClockScreenKeepsOneAppObserverAndClosingRemovesIt() {
        val observers = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val before = observers.observerCount
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        repeat(2) { app.recreate(); settle() } // e.g. turning the device
        // Two recreations still leave just one added observer.
        assertEquals(before + 1, observers.observerCount)
        app.pause().stop().destroy()
        assertEquals(before, observers.observerCount)
    }

    @Test
    fun incrementRulesOfFischerBronsteinAndDelay() {
        val a = launchApp()
        // Player two's clock (and delay, when shown) before and after each move that used ms.
        fun moves(mode: Int, vararg used: Long): List<String> {
            // 60 s each with a 5 s increment. Only the mode changes between calls.
            a.play(TimeControl(0, "Rule", 60000L, 5000L, 60000L, 5000L, mode, 0L))
            // Drops the last text in the panel, which leaves the clock and, when it is shown, the
            // delay.
            fun two() = visibleTexts(a.findViewById(R.id.llPlayerTwo)).dropLast(1).joinToString(" ")
            // A clock tap updates the screen at once; tap()'s settle would only add waiting.
            fun move(id: Int) = a.findViewById<View>(id).performClick()
            // For each duration, one moves, two thinks for ms, and two's panel is read before and
            // after two moves.
            return used.flatMap { ms -> move(R.id.playerOne); advance(ms); val before = two(); move(R.id.playerTwo); listOf(before, two()) }
        }
        // Mode 0 adds the full 5 s: 60 − 3.5 = 56.5 → 61.5, then 61.5 − 8 = 53.5 → 58.5.
        assertEquals(listOf("00:56", "01:01", "00:53", "00:58"), moves(0, 3500, 8000))
        // Mode 1 gives back the time used, up to 5 s: 56.5 + 3.5 = 60, then 60 − 8.5 = 51.5 + 5 =
        // 56.5.
        assertEquals(listOf("00:56", "01:00", "00:51", "00:56"), moves(1, 3500, 8500))
        // In mode 2 the clock does not move while the delay lasts. After 3.5 s, 1.5 s of delay is
        // left; 8.5 s uses all 5 s of delay and 3.5 s of the clock; each move resets the delay to
        // 5 s.
        assertEquals(listOf("01:00 +00:01", "01:00 +00:05", "00:56 +00:00", "00:56 +00:05"), moves(2, 3500, 8500))
    }
}
