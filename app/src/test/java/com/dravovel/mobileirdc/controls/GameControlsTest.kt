/*
 * Drives the on-screen game controls in JVKeyView under Robolectric. Key views are placed in one
 * row of a RelativeLayout, the layout becomes the overlay's content, and synthetic MotionEvents
 * dispatched to the overlay turn into listener calls that are logged as strings in sent. Tests
 * compare that log with expected sequences for plain, latching, repeating, macro, move, mouse and
 * wheel keys, for multi-touch cancel and for the rocker. Later tests cover labels and code tables,
 * gamepad helpers, Bluetooth class checks, vibration switched by a stored preference and
 * TouchMonitor's inactivity broadcasts. Timed behaviour is driven by advancing the paused main
 * looper.
 */
package com.dravovel.mobileirdc.controls

import android.app.Activity
import android.bluetooth.BluetoothClass
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.edge.EdgeFlags
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.utils.KeyCodeTables
import com.dravovel.mobileirdc.app.utils.PlaybackStateFlags
import com.dravovel.mobileirdc.app.utils.ScanCodeTables
import com.dravovel.mobileirdc.data.common.Direction
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ext.BluetoothClassHelper
import com.dravovel.mobileirdc.ext.GamepadKeys
import com.dravovel.mobileirdc.ext.TextViewBindings
import com.dravovel.mobileirdc.ext.TouchMonitor
import com.dravovel.mobileirdc.ui.activity.MainActivity
import com.dravovel.mobileirdc.ui.view.jview.*
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameControlsTest {
    /**
     * Every listener appends to this one list, so assertions check both which events were sent and
     * their order across listener types.
     */
    private val sent = mutableListOf<String>()
    private val activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val keys = RelativeLayout(activity)
    /**
     * Each callback logs a short tag plus its argument; mouse wheel entries log only wheelDelta
     * and rocker entries log the Direction name or the rocker type.
     */
    private val overlay = JVKeyView(activity).apply {
        setJKeyListener(object : JKeyListener {
            override fun onKeyDown(scanCode: Int) { sent += "down $scanCode" }
            override fun onKeyUp(scanCode: Int) { sent += "up $scanCode" }
            override fun onWheelKeyDown(scanCode: Int) { sent += "wheelDown $scanCode" }
            override fun onWheelKeyUp(scanCode: Int) { sent += "wheelUp $scanCode" }
        })
        setJVKeyMouseListener(object : JVKeyView.JVKeyMouseListener {
            override fun onMouseDown(event: MotionEvent) { sent += "mouse" }
            override fun onLeftButtonDown() { sent += "leftDown" }
            override fun onRightButtonDown() { sent += "rightDown" }
            override fun onMiddleButtonDown() { sent += "middleDown" }
            override fun onLeftButtonUp() { sent += "leftUp" }
            override fun onRightButtonUp() { sent += "rightUp" }
            override fun onMiddleButtonUp() { sent += "middleUp" }
            override fun onMouseMove(offsetX: Int, offsetY: Int) { sent += "move $offsetX,$offsetY" }
            override fun onMouseWheel(wheelDelta: Int, event: MotionEvent) { sent += "wheel $wheelDelta" }
            override fun onMiddleButtonClick() { sent += "middleClick" }
        })
        setRockerViewListener(object : JVKeyView.RockerListener {
            override fun onRockerDirection(direction: Direction, type: Int) { sent += "rocker $direction" }
            override fun onRockerStart(type: Int) { sent += "rockerStart $type" }
            override fun onRockerFinish(type: Int) { sent += "rockerFinish $type" }
        })
    }

    /** Places [view] at column [col] of the key row: 100 px squares, 10 px apart. */
    private fun place(view: View, col: Int) = view.also {
        // Column centres fall at x = col * 110 + 50 and y = 50, so taps at x 50, 160, 270 and 380
        // hit columns 0 to 3.
        keys.addView(it, RelativeLayout.LayoutParams(100, 100).apply { leftMargin = col * 110 })
    }

    /**
     * The cast back to RoundView lets callers set properties such as continuousFrequency or
     * macroKeyList on the returned key.
     */
    private fun key(col: Int, scanCode: Int, type: Int = KeyView.KEY_PLAIN) =
        place(RoundView(activity).apply { this.scanCode = scanCode; keyType = type }, col) as RoundView

    /**
     * Must be called after the keys are placed; the overlay wraps the key row and becomes the
     * activity content, and idle(0) runs work already posted to the main looper before any touch
     * is sent.
     */
    private fun show() {
        overlay.setContentView(keys)
        activity.setContentView(overlay)
        idle(0)
    }

    /**
     * Advances the paused main looper's clock, so delayed work such as key repeats, the end of a
     * vibration or the monitor timer runs without real waiting.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Sends one pointer with both event times set to now; y defaults to 50, the vertical middle of
     * the key row.
     */
    private fun touch(action: Int, x: Float, y: Float = 50f) =
        overlay.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))

    /**
     * Sends down and up back to back with no looper idle between them.
     */
    private fun tap(x: Float) {
        touch(MotionEvent.ACTION_DOWN, x)
        touch(MotionEvent.ACTION_UP, x)
    }

    @Test
    fun keysPressLatchAndRelease() {
        key(0, 30)
        key(1, 31, KeyView.KEY_NORMAL)
        key(2, -10)
        key(3, -30)
        show()
        tap(50f)
        assertEquals(listOf("down 30", "up 30"), sent)
        sent.clear()
        // A KEY_NORMAL key latches: the first tap only sends down and the second tap sends up.
        tap(160f)
        assertEquals(listOf("down 31"), sent)
        tap(160f)
        assertEquals(listOf("down 31", "up 31"), sent)
        sent.clear()
        // Negative scan codes go to the mouse listener: tapping -10 gives leftDown and leftUp, and
        // both the down and the up on -30 report wheel 1.
        tap(270f)
        tap(380f)
        assertEquals(listOf("leftDown", "leftUp", "wheel 1", "wheel 1"), sent)
        sent.clear()
        tap(160f)
        // releaseAllKeys releases the latched key, so its up is logged without a second tap.
        overlay.releaseAllKeys()
        assertEquals(listOf("down 31", "up 31"), sent)
    }

    @Test
    fun repeatKeyRepeatsUntilTappedAgain() {
        // With frequency 1, 2200 ms of looper time is expected to give exactly three down and up
        // pairs.
        key(0, 44, KeyView.KEY_REPEAT).continuousFrequency = 1
        show()
        tap(50f)
        idle(2200)
        assertEquals(List(3) { listOf("down 44", "up 44") }.flatten(), sent)
        tap(50f)
        idle(3000)
        // The count of 7 is the six repeat entries plus one more logged around the second tap, and
        // it must not grow over 3000 more ms, showing the repeat stopped.
        assertEquals(7, sent.size)
        // No assertions follow: releasing and tapping again after the repeat stopped only has to
        // run without throwing.
        overlay.releaseAllKeys()
        tap(50f)
        overlay.releaseAllKeys()
        tap(50f)
    }

    @Test
    fun macroKeySendsItsKeysInOrder() {
        // The macro's own code 99 is not sent on press; its list 30, 31 and -11 is played instead,
        // with -11 showing up as the right mouse button.
        key(0, 99, KeyView.KEY_MACRO).macroKeyList.addAll(listOf(JVkeyBean(30), JVkeyBean(31), JVkeyBean(-11)))
        show()
        touch(MotionEvent.ACTION_DOWN, 50f)
        // The macro is played with real delays, so the loop waits up to 3000 ms of wall time,
        // idling the looper, until six entries are logged: all downs first, then all ups in the
        // same order.
        val end = System.currentTimeMillis() + 3000
        while (sent.size < 6 && System.currentTimeMillis() < end) { idle(0); Thread.sleep(2) }
        assertEquals(listOf("down 30", "down 31", "rightDown", "up 30", "up 31", "rightUp"), sent)
        touch(MotionEvent.ACTION_UP, 50f)
        // Releasing the macro key sends the key's own scan code up.
        assertEquals("up 99", sent.last())
    }

    @Test
    fun mouseAreaAndMoveKeyDriveTheMouse() {
        key(0, 57, KeyView.KEY_MOVE)
        show()
        // (300, 300) lies below the 100 px key row, so these touches go to the mouse area; the
        // four events there are expected to produce three mouse entries.
        touch(MotionEvent.ACTION_DOWN, 300f, 300f)
        touch(MotionEvent.ACTION_MOVE, 305f, 305f)
        touch(MotionEvent.ACTION_MOVE, 330f, 320f)
        touch(MotionEvent.ACTION_UP, 330f, 320f)
        assertEquals(listOf("mouse", "mouse", "mouse"), sent)
        sent.clear()
        // A KEY_MOVE key sends its code down on press, reports the finger offset from (50, 50) to
        // (80, 70) as a move of 30,20, and sends its code up on release.
        touch(MotionEvent.ACTION_DOWN, 50f)
        touch(MotionEvent.ACTION_MOVE, 80f, 70f)
        touch(MotionEvent.ACTION_UP, 80f, 70f)
        assertEquals(listOf("down 57", "move 30,20", "up 57"), sent)
    }

    @Test
    fun wheelKeySendsTheKeyOfItsArea() {
        val wheel = place(WheelKeyView(activity).apply { mWheelKeyList = listOf(JVkeyBean(17), JVkeyBean(31), JVkeyBean(30), JVkeyBean(32)) }, 0) as WheelKeyView
        show()
        // After layout, the four keys in mWheelKeyList give four touch regions.
        assertEquals(4, wheel.mRegionList.size)
        touch(MotionEvent.ACTION_DOWN, 50f)
        assertTrue(wheel.wheelPressed)
        // Moving 40 px straight down from the centre lands in area 1, whose key is 31, the second
        // list entry, and 31 is sent only when the finger lifts.
        touch(MotionEvent.ACTION_MOVE, 50f, 90f)
        assertEquals(1, wheel.mLastArea)
        touch(MotionEvent.ACTION_UP, 50f, 90f)
        assertEquals(listOf("wheelDown 31", "wheelUp 31"), sent)
        assertFalse(wheel.wheelPressed)
        // The centre point belongs to no region, so a tap that never leaves it sends nothing.
        assertEquals(-1, wheel.findArea(50f, 50f, wheel.mRegionList))
        sent.clear()
        tap(50f)
        assertEquals(emptyList<String>(), sent)
    }

    /**
     * Builds one event with a pointer per x value, with ids 0, 1 and so on, all at y 50, so an
     * action can name a pointer index.
     */
    private fun touches(action: Int, vararg xs: Float) = MotionEvent.obtain(0, 0, action, xs.size,
        xs.indices.map { MotionEvent.PointerProperties().apply { id = it } }.toTypedArray(),
        xs.map { MotionEvent.PointerCoords().apply { x = it; y = 50f } }.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0)

    @Test
    fun cancelReleasesEveryHeldKey() {
        key(0, 30)
        key(1, 31)
        show()
        touch(MotionEvent.ACTION_DOWN, 50f)
        // The pointer index shifted into the action marks pointer 1, the second finger at x 160,
        // as the one going down, which presses key 31 while key 30 is still held.
        overlay.dispatchTouchEvent(touches(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50f, 160f))
        // A single cancel releases both held keys in the order they were pressed.
        overlay.dispatchTouchEvent(touches(MotionEvent.ACTION_CANCEL, 50f, 160f))
        assertEquals(listOf("down 30", "down 31", "up 30", "up 31"), sent)
    }

    @Test
    fun rockerReportsDirectionsBetweenStartAndFinish() {
        // rockerType 1 is echoed in the start and finish entries.
        place(RockerView(activity).apply { rockerType = 1 }, 0)
        show()
        touch(MotionEvent.ACTION_DOWN, 50f)
        touch(MotionEvent.ACTION_MOVE, 95f)
        // From the centre (50, 50), the move to (95, 50) is 45 px right and (90, 10) is 40 px
        // right and 40 px up, which the expected log ties to RIGHT and UP_RIGHT, after a leading
        // CENTER report.
        touch(MotionEvent.ACTION_MOVE, 90f, 10f)
        touch(MotionEvent.ACTION_UP, 90f, 10f)
        assertEquals(listOf("rockerStart 1", "rocker DIRECTION_CENTER", "rocker DIRECTION_RIGHT", "rocker DIRECTION_UP_RIGHT", "rockerFinish 1"), sent)
    }

    @Test
    fun vibrationFollowsTheStoredSwitch() {
        key(0, 30)
        show()
        val vibrator = shadowOf(activity.getSystemService(Vibrator::class.java))
        tap(50f)
        // With no stored switch, a key tap vibrates for 50 ms, so 100 ms of looper time ends the
        // vibration.
        assertTrue(vibrator.isVibrating)
        assertEquals(50L, vibrator.milliseconds)
        idle(100)
        assertFalse(vibrator.isVibrating)
        // Storing false under vibration_switch turns off vibration for later taps.
        SPStaticUtils.put("vibration_switch", false)
        tap(50f)
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun keyLabelsAndTables() {
        val label = TextView(activity)
        // Mouse scan codes get a fixed label, known keyboard codes get their key name, and an
        // unknown code such as 999 is shown as its number.
        TextViewBindings.setMouseKeyName(label, RoundView(activity).apply { scanCode = -10 })
        assertEquals("左键", label.text)
        TextViewBindings.setMouseKeyName(label, RoundView(activity).apply { scanCode = 30 })
        assertEquals("A", label.text)
        TextViewBindings.setMouseKeyName(label, RoundView(activity).apply { scanCode = 999 })
        assertEquals("999", label.text)
        assertEquals(27, ScanCodeTables.scanKeyCodeTable.get(1))
        // Codes missing from a table give null rather than a default.
        assertNull(ScanCodeTables.scanKeyCodeTable.get(70))
        assertEquals(38, KeyCodeTables.shortcutCodes.get(76))
        // encodeState and decodeState are expected to round-trip three flags in order.
        assertEquals(listOf(true, false, true), PlaybackStateFlags.decodeState(PlaybackStateFlags.encodeState(true, false, true)))
        assertEquals(EdgeFlags.ALL, EdgeFlags.HORIZONTAL or EdgeFlags.VERTICAL)
    }

    @Test
    fun gamepadHelpers() {
        assertEquals("A", GamepadKeys.keyName(25))
        // An unknown gamepad code gives an empty name, not null.
        assertEquals("", GamepadKeys.keyName(99))
        // Asking for ten values from 1 to 10 must return every value once, and asking for four
        // from 1 to 3 gives null.
        val picked = GamepadKeys.pickDistinctRandom(1, 10, 10)!!
        assertEquals((1..10).toSet(), picked.toSet())
        assertNull(GamepadKeys.pickDistinctRandom(1, 3, 4))
    }

    @Test
    fun bluetoothPeripheralClasses() {
        // BluetoothClass is built through its non-public int constructor by reflection so any raw
        // class value can be tested.
        fun cls(value: Int) = BluetoothClass::class.java.getDeclaredConstructor(Int::class.java).apply { isAccessible = true }.newInstance(value)
        val keyboard = cls(0x540)
        val mouse = cls(0x580)
        val gamepad = cls(0x508)
        // Keyboard, mouse and gamepad values map to peripheral types 1, 2 and 3, and 0x404 maps to
        // 0.
        assertEquals(listOf(1, 2, 3, 0), listOf(keyboard, mouse, gamepad, cls(0x404)).map(BluetoothClassHelper::getPeripheralType))
        fun supports(value: Int, profile: Int) = BluetoothClassHelper.isProfileSupported(cls(value), profile)
        // HID passes any peripheral, A2DP audio sinks, hands-free the hands-free devices, health the health class.
        assertTrue(listOf(0x540, 0x580, 0x508).all { supports(it, BluetoothClassHelper.PROFILE_HID) })
        assertFalse(supports(0x10c, BluetoothClassHelper.PROFILE_HID))
        assertTrue(listOf(0x418, 0x414).all { supports(it, BluetoothClassHelper.PROFILE_A2DP) })
        assertFalse(supports(0x540, BluetoothClassHelper.PROFILE_A2DP))
        assertTrue(supports(0x408, BluetoothClassHelper.PROFILE_HANDSFREE) && supports(0x408, BluetoothClassHelper.PROFILE_HEADSET))
        assertFalse(supports(0x414, BluetoothClassHelper.PROFILE_HANDSFREE))
        assertTrue(supports(0x918, BluetoothClassHelper.PROFILE_HEALTH) && !supports(0x428, BluetoothClassHelper.PROFILE_HEALTH))
        assertTrue(supports(0x20c, BluetoothClassHelper.PROFILE_OPP) && supports(0x428, BluetoothClassHelper.PROFILE_A2DP_SINK))
        assertTrue(supports(0x30c, BluetoothClassHelper.PROFILE_AVRCP))
        // An unknown profile number such as 9 is never reported as supported.
        assertFalse(supports(0x408, 9))
    }

    @Test
    fun touchMonitorTimesOutAfterInactivity() {
        val app = RuntimeEnvironment.getApplication()
        val monitor = TouchMonitor.getInstance()
        // TouchMonitor is a process-wide singleton, so the state set up here can carry over into
        // other tests.
        monitor.init(app, arrayListOf(GameControlsTest::class.java))
        monitor.watchWindow(MainActivity::class.java, activity.window)
        // A touch through the window's callback is expected to broadcast on touch right away.
        activity.window.callback.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val broadcasts = shadowOf(app).broadcastIntents
        assertEquals("on touch", broadcasts.last().getStringExtra("msg"))
        // At 4500 ms no timeout has been sent and the latest message is update >> 1; the timeout
        // broadcast only arrives by 5100 ms.
        idle(4500)
        assertFalse(broadcasts.any { it.action == "monitor timeout" })
        assertEquals("update >> 1", broadcasts.last().getStringExtra("msg"))
        idle(600)
        assertEquals("monitor timeout", broadcasts.last().action)
        // Marking MainActivity as ignored stops the timer, so 6000 more ms add no broadcasts.
        monitor.onIgnoredClass(MainActivity::class.java)
        val count = broadcasts.size
        idle(6000)
        assertEquals(count, broadcasts.size)
    }
}
