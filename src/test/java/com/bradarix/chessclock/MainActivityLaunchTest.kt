/*
 * Launches the app and prints the first screen's visible texts. It asserts that both clocks start
 * at 03:00, then draws the window's decor view into an ARGB bitmap and saves it as a PNG under
 * target/screenshots. Native graphics mode is what makes the drawn pixels real.
 */
package com.bradarix.chessclock

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a user would. Also the README's start command: it prints the first screen's
 * texts and writes its screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityLaunchTest {
    @Test
    fun launchShowsBothClocksAtTheControlsTime() {
        val activity = launchApp()
        println("Clock screen texts: ${visibleTexts(activity.window.decorView)}")

        assertEquals("03:00", activity.text(R.id.tvplayerOne))
        assertEquals("03:00", activity.text(R.id.tvplayerTwo))

        val root = activity.window.decorView
        // Bitmap.createBitmap throws if the decor view has not been laid out to a nonzero size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/clock-screen.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
