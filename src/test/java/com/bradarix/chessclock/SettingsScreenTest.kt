/*
 * Checks the settings list against the real Room database through the app's repository.
 * openSettings() seeds three controls with rising creation times, opens settings and waits until
 * all three rows are bound. Every other helper reads the activity it sets, so each test calls
 * openSettings() first. Rows are reached by adapter position, and menu actions go through the
 * activity as the action bar sends them. The tests then check row markers, which menu items show
 * in selection mode, the delete dialog, navigation to the editor and back, and whether the action
 * bar is shown.
 */
package com.bradarix.chessclock

import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.repository.TimeControl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The settings list, reached from the clock's settings button, on the real database. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * Set by openSettings(); any helper used before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    /**
     * These getters are read again on each use, so they follow navigation and recreated views.
     */
    private val repository get() = (activity.application as ChessClockApplication).repository
    private val settings get() = activity.currentFragment() as SettingsFragment
    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_view)
    private val destination get() = activity.navController.currentDestination?.id

    /** Seeds Blitz (oldest), Rapid and Bullet (newest), then opens settings; the list reads Bullet, Rapid, Blitz. */
    private fun openSettings() {
        activity = launchApp()
        // runBlocking makes all three inserts finish before the settings screen opens.
        runBlocking {
            // The last argument is the creation time: 1 000, 2 000 and 3 000, which puts Bullet
            // first in the list.
            repository.insert(TimeControl(0, "Blitz", 180_000L, 2_000L, 180_000L, 2_000L, 0, 1_000L))
            repository.insert(TimeControl(0, "Rapid", 300_000L, 3_000L, 300_000L, 3_000L, 2, 2_000L))
            repository.insert(TimeControl(0, "Bullet", 60_000L, 0L, 60_000L, 0L, 0, 3_000L))
        }
        activity.tap(R.id.buttonSettings)
        // Waits until row 2 has a view holder, because row() uses !! and throws for a row that has
        // not been laid out.
        settle { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }
    }

    private fun row(i: Int): View = list.findViewHolderForAdapterPosition(i)!!.itemView
    private fun titles() = (0 until list.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.item_title).text.toString() }
    private fun marker(i: Int) = row(i).findViewById<View>(R.id.ivSelectedItem).visibility
    private fun longPress(i: Int) { row(i).performLongClick(); settle() }
    private fun tapRow(i: Int) { row(i).performClick(); settle() }
    private fun menuItem(id: Int) = settings.menu.findItem(id)
    // As the action bar does: through the menu providers (the home item is not in the menu).
    private fun choose(id: Int) {
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, if (id == android.R.id.home) RoboMenuItem(id) else menuItem(id))
        settle()
    }
    private fun back() { activity.onBackPressed(); settle() }
    /**
     * Keeps the order of this id list, so the expected lists are written in the same order.
     */
    private fun visibleMenu() = listOf(R.id.add, R.id.edit_option, R.id.edit, R.id.delete).filter { menuItem(it).isVisible }
    private fun selectShown() = activity.findViewById<View>(R.id.button_select).visibility == View.VISIBLE
    private fun editorTitle() = activity.text(R.id.etTimeControlTitle)
    /**
     * Reads the first value the repository's flow emits, which is the table as stored.
     */
    private fun dbTitles() = runBlocking { repository.timeControls.first().map { it.title } }

    @Test
    fun listShowsSavedControlsNewestFirstWithCurrentMarkedAndUpGoesBack() {
        openSettings()
        assertEquals(listOf("Bullet", "Rapid", "Blitz"), titles())
        // At the start only the first row, Bullet, carries the marker.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), (0..2).map { marker(it) })
        assertTrue(activity.supportActionBar!!.isShowing)

        choose(android.R.id.home)
        assertEquals(R.id.clockFragment, destination)
        // The action bar shows on settings and is hidden again on the clock.
        assertFalse(activity.supportActionBar!!.isShowing)
    }

    @Test
    fun tappingARowMakesItTheClocksControlAndTheNextStartsToo() {
        openSettings()
        // Outside selection mode, a tap moves the marker to that row.
        tapRow(1)
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), (0..2).map { marker(it) })

        activity.tap(R.id.button_select)
        assertEquals(R.id.clockFragment, destination)
        // Rapid is 5 min + 3 s in mode 2 (delay): each clock shows 05:00 with a +00:03 delay.
        for ((time, delay) in listOf(R.id.tvplayerOne to R.id.tvplayerOneDelayTime, R.id.tvplayerTwo to R.id.tvplayerTwoDelayTime)) {
            assertEquals("05:00", activity.text(time))
            assertEquals("+00:03", activity.text(delay))
            assertEquals(View.VISIBLE, activity.findViewById<View>(delay).visibility)
        }

        // The chosen control is also saved as the preferred one.
        val preferred = runBlocking { repository.preferredTimeControl.first() }
        assertEquals(listOf(300_000L, 3_000L, 300_000L, 3_000L, 2L),
            with(preferred) { listOf(timePlayer1, incrementPlayer1, timePlayer2, incrementPlayer2, mode.toLong()) })
        // A new launch reads that saved control, so the clocks start at Rapid's values.
        val next = launchApp()
        assertEquals(listOf("05:00", "+00:03", "05:00", "+00:03"),
            listOf(R.id.tvplayerOne, R.id.tvplayerOneDelayTime, R.id.tvplayerTwo, R.id.tvplayerTwoDelayTime).map { next.text(it) })
    }

    @Test
    fun longPressSelectsTapsToggleMenuFollowsCountAndBackClearsThenLeaves() {
        openSettings()
        // With nothing selected, only add and edit_option show.
        assertEquals(listOf(R.id.add, R.id.edit_option), visibleMenu())
        assertTrue(selectShown())

        // A long press starts selection mode: edit and delete replace add and edit_option, and the
        // select button hides.
        longPress(0)
        assertEquals(listOf(R.id.edit, R.id.delete), visibleMenu())
        assertFalse(selectShown())
        tapRow(1)
        // With two rows selected, edit hides and only delete is left.
        assertEquals(listOf(R.id.delete), visibleMenu())
        // Tapping a selected row again removes it from the selection.
        tapRow(1)
        assertEquals(listOf(R.id.edit, R.id.delete), visibleMenu())
        tapRow(2)
        assertEquals(listOf(R.id.delete), visibleMenu())

        // The first back only clears the selection; the second leaves settings.
        back()
        assertEquals(R.id.settingsFragment, destination)
        assertEquals(0, settings.timeControlAdapter.selectedCount)
        assertEquals(listOf(R.id.add, R.id.edit_option), visibleMenu())
        assertTrue(selectShown())

        back()
        assertEquals(R.id.clockFragment, destination)
        assertFalse(activity.supportActionBar!!.isShowing)
    }

    @Test
    fun deleteAsksThenRemovesTheSelectedRowsOrCancelKeepsThem() {
        openSettings()
        longPress(0)
        // Bullet and Blitz are selected, so the message uses the plural for 2.
        tapRow(2)
        choose(R.id.delete)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.resources.getQuantityString(R.plurals.deleteConfirmation, 2),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertEquals(listOf("Bullet", "Rapid", "Blitz"), dbTitles())
        assertEquals(listOf("Bullet", "Rapid", "Blitz"), titles())

        choose(R.id.delete)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The list shrinks to 1 only once the database delete has gone through, so the wait checks
        // the row count.
        settle { list.adapter?.itemCount == 1 }
        assertEquals(listOf("Rapid"), dbTitles())
        assertEquals(listOf("Rapid"), titles())
    }

    @Test
    fun editOpensTheEditorOnTheSelectedOrCurrentRow() {
        openSettings()
        longPress(1)
        choose(R.id.edit)
        assertEquals(R.id.addEditTimeFragment, destination)
        assertEquals("Rapid", editorTitle())

        back()
        settle { list.adapter?.itemCount == 3 }
        assertEquals(R.id.settingsFragment, destination)
        // With nothing selected, edit_option opens the marked row, which is Bullet.
        choose(R.id.edit_option)
        // Runs work posted up to 250 ms ahead on the looper's clock, then waits for other threads.
        advance(250)
        settle()
        assertEquals(R.id.addEditTimeFragment, destination)
        assertEquals("Bullet", editorTitle())
    }

    @Test
    fun newOpensAnEmptyEditorAndSelectReturnsToTheClock() {
        openSettings()
        // The new-control button and the add menu item both open an editor with an empty title.
        activity.tap(R.id.button_newTimeControl)
        assertEquals(R.id.addEditTimeFragment, destination)
        assertEquals("", editorTitle())

        back()
        settle { list.adapter?.itemCount == 3 }
        choose(R.id.add)
        assertEquals(R.id.addEditTimeFragment, destination)
        assertEquals("", editorTitle())

        back()
        settle { list.adapter?.itemCount == 3 }
        activity.tap(R.id.button_select)
        assertEquals(R.id.clockFragment, destination)
        assertFalse(activity.supportActionBar!!.isShowing)
    }
}
