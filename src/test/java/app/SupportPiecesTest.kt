/*
 * Robolectric unit tests for a measurement-service wrapper, the ripple colour helpers, a shadow
 * renderer's colours, a serial executor and a coroutine context element. Each test drives the
 * class directly and compares the results with literal values.
 */
package app

import android.R.attr.state_enabled
import android.R.attr.state_focused
import android.R.attr.state_hovered
import android.R.attr.state_pressed
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import app.analytics.wrapper.MeasurementServiceWrapper
import app.db.support.ContextKeyElement
import app.db.support.SerialExecutor
import app.ripple.RippleUtils
import app.ui.shadow.ShadowRenderer
import com.bradarix.chessclock.R
import kotlinx.coroutines.Dispatchers
import measurement.MeasurementService
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SupportPiecesTest {
    @Test
    fun measurementWrapperForwardsEveryCallAndResult() {
        val calls = mutableListOf<List<Any?>>()
        val entries = listOf("e")
        val values = mapOf("k" to "v")
        // A dynamic proxy implements MeasurementService. It records each call as the method name
        // followed by its arguments, and picks its answer by return type.
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeasurementService::class.java)) { _, m, args ->
            calls += listOf<Any?>(m.name) + (args?.toList() ?: emptyList())
            when (m.returnType) {
                java.lang.Long.TYPE -> 42L
                Integer.TYPE -> 7
                // Strings come back as the method name plus "!", so the assertion on name,
                // className, appId and instanceId shows which delegate getter each property
                // reached.
                String::class.java -> "${m.name}!"
                List::class.java -> entries
                Map::class.java -> values
                else -> null
            }
        } as MeasurementService
        val wrapper = MeasurementServiceWrapper(delegate)
        val bundle = Bundle()

        wrapper.begin("s")
        wrapper.clear("a", "b", bundle)
        wrapper.end("e")
        wrapper.setValues(bundle)
        wrapper.log("n", "o", bundle)
        assertEquals(42L, wrapper.generateId())
        assertSame(entries, wrapper.getEntries("x", "y"))
        assertSame(values, wrapper.getValues("x", "y", true))
        assertEquals(listOf("getName!", "getClassName!", "getAppId!", "getInstanceId!"),
            listOf(wrapper.name, wrapper.className, wrapper.appId, wrapper.instanceId))
        assertEquals(7, wrapper.getMaxCount("m"))
        // The recorded list checks that each wrapper call reached the delegate once, in the order
        // made, with its arguments passed unchanged.
        assertEquals(listOf(listOf("begin", "s"), listOf("clear", "a", "b", bundle), listOf("end", "e"),
            listOf("setValues", bundle), listOf("log", "n", "o", bundle), listOf("generateId"),
            listOf("getEntries", "x", "y"), listOf("getValues", "x", "y", true), listOf("getName"),
            listOf("getClassName"), listOf("getAppId"), listOf("getInstanceId"), listOf("getMaxCount", "m")), calls)
    }

    @Test
    fun rippleColorsStatesAndDrawable() {
        val pressed = RippleUtils.STATE_PRESSED
        // Under the pressed state the expected alpha is doubled: 0x40 gives 0x80, while 0xC8 (200)
        // would give 400 and is capped at 0xFF.
        assertEquals(0x80123456.toInt(), RippleUtils.getRippleColor(ColorStateList.valueOf(0x40123456), pressed))
        assertEquals(0xFF123456.toInt(), RippleUtils.getRippleColor(ColorStateList.valueOf(0xC8123456.toInt()), pressed))
        // byState gives 0x20FF0000 for pressed and 0x1000FF00 otherwise. Each expected result
        // doubles that alpha, 0x20 to 0x40 and 0x10 to 0x20.
        val byState = ColorStateList(arrayOf(pressed, intArrayOf()), intArrayOf(0x20FF0000, 0x1000FF00))
        assertEquals(0x40FF0000, RippleUtils.getRippleColor(byState, pressed))
        assertEquals(0x2000FF00, RippleUtils.getRippleColor(byState, intArrayOf()))
        assertEquals(0, RippleUtils.getRippleColor(null, pressed))

        // A null list becomes transparent, while a non-null list is returned as the same object.
        assertEquals(Color.TRANSPARENT, RippleUtils.sanitizeColor(null).defaultColor)
        assertSame(byState, RippleUtils.sanitizeColor(byState))

        // Pressed, focused and hovered each count only together with enabled; enabled alone, or no
        // state at all, is not interactive.
        for (s in listOf(state_pressed, state_focused, state_hovered)) {
            assertTrue(RippleUtils.isEnabledAndInteractive(intArrayOf(state_enabled, s)))
            assertFalse(RippleUtils.isEnabledAndInteractive(intArrayOf(s)))
        }
        assertFalse(RippleUtils.isEnabledAndInteractive(intArrayOf(state_enabled)))
        assertFalse(RippleUtils.isEnabledAndInteractive(intArrayOf()))

        val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ChessClock)
        assertTrue(RippleUtils.RippleFactory.createRippleDrawable(themed, 8) is RippleDrawable)
    }

    @Test
    fun shadowColoursFadeFromTheBaseColour() {
        val renderer = ShadowRenderer()
        // Before any base colour is set, the start paint holds black at alpha 0x44.
        assertEquals(0x44000000, renderer.startColorPaint.color)
        renderer.setBaseColor(0xFF336699.toInt())
        // With base 0xFF336699 the expected colours keep its RGB and set alpha to 0x44, 0x14 and
        // 0x00, and the start paint follows the new start colour.
        assertEquals(listOf(0x44336699, 0x14336699, 0x00336699),
            listOf(renderer.shadowColorStart, renderer.shadowColorMid, renderer.shadowColorEnd))
        assertEquals(0x44336699, renderer.startColorPaint.color)
    }

    @Test
    fun serialExecutorRunsTasksOneAtATimeInOrderPastAFailure() {
        val queued = ArrayDeque<Runnable>()
        // The backing executor only queues runnables, so the test decides when each one runs and
        // can count those waiting.
        val serial = SerialExecutor { queued.addLast(it) }
        val ran = mutableListOf<Int>()
        serial.execute { ran += 1 }
        serial.execute { ran += 2; throw IllegalStateException("task 2") }
        serial.execute { ran += 3 }
        // After three submits only one task is handed over; the next is handed over only as the
        // previous one runs.
        assertEquals(1, queued.size)
        while (queued.isNotEmpty()) {
            // Task 2's exception reaches the test, yet task 3 is still handed over and runs, as
            // the final list 1, 2, 3 confirms.
            try { queued.removeFirst().run() } catch (e: IllegalStateException) { assertEquals("task 2", e.message) }
            assertTrue(queued.size <= 1)
        }
        assertEquals(listOf(1, 2, 3), ran)
        // After the queue drains, a new task is handed over at once, showing the executor is idle
        // again.
        serial.execute { ran += 4 }
        queued.removeFirst().run()
        assertEquals(listOf(1, 2, 3, 4), ran)
    }

    @Test
    fun contextKeyElementsShareOneKeySoTheLaterReplaces() {
        val a = ContextKeyElement()
        val b = ContextKeyElement()
        assertSame(ContextKeyElement.KEY, b.key)
        // Both instances use the same KEY, so adding b to a keeps only b.
        assertSame(b, a + b)
        // In a + Unconfined + b the later b replaces a, and Unconfined stays.
        val context = a + Dispatchers.Unconfined + b
        assertSame(b, context[ContextKeyElement.KEY])
        // fold sees exactly two elements, and removing KEY leaves Unconfined alone.
        assertEquals(setOf(Dispatchers.Unconfined, b), context.fold(setOf<Any>()) { s, e -> s + e })
        assertSame(Dispatchers.Unconfined, context.minusKey(ContextKeyElement.KEY))
    }
}
