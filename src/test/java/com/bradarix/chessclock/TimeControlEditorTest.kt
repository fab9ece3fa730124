/*
 * Reaches the time-control editor from the settings screen and drives it. The tests set times in
 * the picker dialogs, switch between the two players' tabs and choose the increment mode, then
 * save or back out. The click, pick and tab helpers only run the main looper. Steps that wait on
 * Room use settle() instead. Results are read straight from the time_control table through rows(),
 * which skips the repository.
 */
package com.bradarix.chessclock

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The time-control editor, reached from the settings screen as a user would. */
@RunWith(RobolectricTestRunner::class)
class TimeControlEditorTest {
    /**
     * Uses click() rather than tap(): both steps stay on the main thread.
     */
    private fun openNew(): MainActivity = launchApp().apply { click(R.id.buttonSettings); click(R.id.button_newTimeControl) }

    /** For steps that stay on the main thread: unlike tap(), no wait for other threads. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.click(id: Int) { findViewById<View>(id).performClick(); idle() }

    private fun MainActivity.editor() = currentFragment() as AddEditTimeFragment

    /** Taps a time field and returns the picker it opens. */
    private fun MainActivity.openPicker(field: Int): AlertDialog {
        // The fields ignore taps within 200 ms of the last one, timed by the wall clock, which the
        // looper's fake clock does not move.
        Thread.sleep(210)
        click(field)
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun MainActivity.pick(field: Int, minutes: String, seconds: String) {
        // Only minutes and seconds are set, so the hours field keeps whatever it already showed.
        val d = openPicker(field)
        d.findViewById<TextView>(R.id.minutes)!!.text = minutes
        d.findViewById<TextView>(R.id.seconds)!!.text = seconds
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun MainActivity.tab(i: Int) {
        // Tab 0 holds player one's values and tab 1 player two's.
        findViewById<TabLayout>(R.id.tab_layout).let { it.selectTab(it.getTabAt(i)) }
        idle()
    }

    private fun MainActivity.type(title: String) {
        // Sets the text directly, with no key events.
        findViewById<TextView>(R.id.etTimeControlTitle).text = title
    }

    private fun rows(): List<String> {
        // Goes through Room's open helper to plain SQLite, so it reads what is stored and not a
        // cached flow.
        val db = (RuntimeEnvironment.getApplication() as ChessClockApplication).database.openHelper.readableDatabase
        // Each row joins the selected columns in this order, for example
        // "1,Rapid,900000,3000,600000,10000,1"; the creation time is left out.
        return db.query("SELECT id, title, timePlayer1, incrementPlayer1, timePlayer2, incrementPlayer2, mode FROM time_control").use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString(",") { c.getString(it) } else null }.toList()
        }
    }

    /**
     * Reads the visible texts of the list's rows, in layout order.
     */
    private fun MainActivity.listTitles() = visibleTexts(findViewById<RecyclerView>(R.id.recycler_view))

    @Test
    fun newControlOpensWithDefaultsAndPickersFillTheFields() {
        val a = openNew()
        assertEquals("New Time Control", a.supportActionBar!!.title)
        assertEquals("03:00", a.text(R.id.tvEnterTime))
        assertEquals("00:00", a.text(R.id.tvEnterIncrement)) // the editor's first default; 2 s after a save
        val time = a.openPicker(R.id.tvEnterTime)
        // The time picker opens at the field's value, 03 minutes and 00 seconds.
        assertTrue(visibleTexts(time.window!!.decorView).containsAll(listOf("Select Time", "03", "00", "Set Time")))
        time.findViewById<TextView>(R.id.minutes)!!.text = "10"
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("10:00", a.text(R.id.tvEnterTime))

        val inc = a.openPicker(R.id.tvEnterIncrement)
        assertTrue(visibleTexts(inc.window!!.decorView).contains("Select Increment"))
        // The increment picker has no hours: its hours container is GONE.
        assertEquals(View.GONE, inc.findViewById<View>(R.id.hours_container)!!.visibility)
        inc.findViewById<TextView>(R.id.seconds)!!.text = "05"
        inc.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("00:05", a.text(R.id.tvEnterIncrement))
    }

    @Test
    fun eachPlayerKeepsOwnValuesUnlessSameTimeIsOn() {
        val a = openNew()
        val vm = a.editor().viewModel
        a.pick(R.id.tvEnterTime, "10", "00") // switch on: both players
        // 10 minutes is 600 000 ms, written to both players while the same-time switch is on.
        assertEquals(600000L, vm.player1DefaultTime.value)
        assertEquals(600000L, vm.player2DefaultTime.value)

        a.tab(1)
        val switch = a.findViewById<Switch>(R.id.switch_players)
        assertEquals(View.VISIBLE, switch.visibility)
        // The same-time switch shows only on player two's tab, and the mode radio group only on
        // player one's.
        assertEquals(View.GONE, a.findViewById<View>(R.id.radiogroup).visibility)
        switch.performClick() // off
        a.pick(R.id.tvEnterTime, "05", "00")
        a.pick(R.id.tvEnterIncrement, "00", "07")
        a.tab(0)
        // Player one's 10:00 and 00:00 stayed as they were while the switch was off.
        assertEquals(listOf("10:00", "00:00"), listOf(a.text(R.id.tvEnterTime), a.text(R.id.tvEnterIncrement)))
        a.tab(1)
        assertEquals(listOf("05:00", "00:07"), listOf(a.text(R.id.tvEnterTime), a.text(R.id.tvEnterIncrement)))
        switch.performClick() // on again, on player two's tab: copies player one's values
        assertEquals(listOf("10:00", "00:00"), listOf(a.text(R.id.tvEnterTime), a.text(R.id.tvEnterIncrement)))
        // Player two's stored values now match player one's: 600 000 ms and 0.
        assertEquals(listOf(600000L, 0L), listOf(vm.player2DefaultTime.value, vm.player2Penalty.value))

        a.tab(0)
        val group = a.findViewById<RadioGroup>(R.id.radiogroup)
        assertEquals(View.VISIBLE, group.visibility)
        // Checks each mode button in turn and reads the label it gives the increment field.
        val labels = listOf(R.id.bronstein, R.id.delay, R.id.fischer).map { group.check(it); a.text(R.id.text_increment) }
        assertEquals(listOf("Bronstein delay", "Delay", "Fischer increment"), labels)
    }

    @Test
    fun saveInsertsTheControlAndListsIt() {
        val a = openNew()
        a.type("Rapid")
        a.pick(R.id.tvEnterTime, "15", "00")
        a.pick(R.id.tvEnterIncrement, "00", "03")
        a.tab(1)
        a.findViewById<View>(R.id.switch_players).performClick()
        a.pick(R.id.tvEnterTime, "10", "00")
        a.pick(R.id.tvEnterIncrement, "00", "10")
        a.tab(0)
        a.findViewById<RadioGroup>(R.id.radiogroup).check(R.id.bronstein)
        a.click(R.id.button_saveTimeControl)
        // Waits for both the database write and the list that returns, as they land on other
        // threads.
        settle { rows().isNotEmpty() && a.listTitles().isNotEmpty() }
        // Id 1 is the first in an empty table; 15 min = 900000, 3 s = 3000, 10 min = 600000, 10 s
        // = 10000, and Bronstein is stored as mode 1.
        assertEquals(listOf("1,Rapid,900000,3000,600000,10000,1"), rows())
        assertTrue(a.currentFragment() is SettingsFragment)
        assertEquals(listOf("Rapid"), a.listTitles())
    }

    @Test
    fun editLoadsTheRowAndUpdatesIt() {
        val app = RuntimeEnvironment.getApplication() as ChessClockApplication
        // Inserts a row with id 7 and mode 2 that gives the players different times, to check that
        // editing loads each player's own values.
        app.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO time_control VALUES (7, 'Blitz', 300000, 3000, 240000, 0, 2, 1)")
        val a = launchApp()
        a.click(R.id.buttonSettings)
        val settings = a.currentFragment() as SettingsFragment
        settle { a.listTitles().isNotEmpty() }
        // The first child is the only row, Blitz.
        a.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performLongClick()
        idle()
        assertTrue(settings.menu.findItem(R.id.edit).isVisible)
        settings.menu.performIdentifierAction(R.id.edit, 0)
        idle()
        assertEquals("Edit Time Control", a.supportActionBar!!.title)
        // Mode 2 loads as the Delay label, and in edit mode the save button reads Update.
        assertEquals(listOf("Blitz", "05:00", "00:03", "Delay", "Update"),
            listOf(R.id.etTimeControlTitle, R.id.tvEnterTime, R.id.tvEnterIncrement, R.id.text_increment, R.id.button_saveTimeControl).map { a.text(it) })
        assertEquals(R.id.delay, a.findViewById<RadioGroup>(R.id.radiogroup).checkedRadioButtonId)
        a.tab(1)
        // Player two's stored 240000 and 0 show as 04:00 and 00:00.
        assertEquals(listOf("04:00", "00:00"), listOf(a.text(R.id.tvEnterTime), a.text(R.id.tvEnterIncrement)))

        a.tab(0)
        a.type("Blitz 5")
        a.click(R.id.button_saveTimeControl)
        settle { rows().first().contains("Blitz 5") }
        // The update keeps id 7 and every value except the title.
        assertEquals(listOf("7,Blitz 5,300000,3000,240000,0,2"), rows())
    }

    @Test
    fun blankTitleDoesNotSave() {
        val a = openNew()
        val layout = a.findViewById<TextInputLayout>(R.id.TimeControlTitle)
        // Both the empty title and the spaces-only title are rejected, and the screen stays on the
        // editor.
        for (title in listOf("", "   ")) {
            a.type(title)
            a.click(R.id.button_saveTimeControl)
            assertTrue(a.editor().snackbar!!.isShown)
            assertEquals("Enter a valid title", layout.error)
        }
        assertTrue(a.currentFragment() is AddEditTimeFragment)
        assertEquals(emptyList<String>(), rows())
        a.type("Classical")
        // Typing a title clears the error.
        assertNull(layout.error)
    }

    @Test
    fun backAsksOnlyWhenSomethingChanged() {
        val a = openNew()
        // Nothing was changed, so back leaves without asking.
        a.onBackPressed(); idle()
        assertTrue(a.currentFragment() is SettingsFragment)

        a.click(R.id.button_newTimeControl)
        a.type("Bullet")
        a.onBackPressed(); idle()
        var d = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(visibleTexts(d.window!!.decorView).containsAll(listOf("Exit", "Save and exit")))
        // The negative button, Exit, leaves without writing a row.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); idle()
        assertTrue(a.currentFragment() is SettingsFragment)
        assertEquals(emptyList<String>(), rows())

        a.click(R.id.button_newTimeControl)
        a.type("Bullet")
        a.onBackPressed(); idle()
        d = ShadowDialog.getLatestDialog() as AlertDialog
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { rows().isNotEmpty() }
        assertTrue(a.currentFragment() is SettingsFragment)
        // Saved with the editor's starting values: 180000 ms each, no increment, mode 0.
        assertEquals(listOf("1,Bullet,180000,0,180000,0,0"), rows())
    }

    @Test
    fun pickerFieldsClampHoursMinutesAndSeconds() {
        val d = openNew().openPicker(R.id.tvEnterTime)
        // Sets the text and returns it as the field holds it once its own handling has run.
        fun typed(id: Int, s: String) = d.findViewById<TextView>(id)!!.run { text = s; text.toString() }
        // Read from the expected texts: minutes and seconds of 75 become 59, while 123 keeps 12;
        // hours of 15 and 123 both become 11.
        assertEquals(listOf("59", "12", "59", "12", "11", "11"), listOf(
            typed(R.id.minutes, "75"), typed(R.id.minutes, "123"),
            typed(R.id.seconds, "75"), typed(R.id.seconds, "123"),
            typed(R.id.hours, "15"), typed(R.id.hours, "123")))
    }
}
