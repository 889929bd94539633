/*
 * Turns a layout of on-screen controls into keyboard, mouse and joystick callbacks by doing its
 * own multi-touch hit testing instead of letting children receive touches. setContentView walks
 * the content tree once, sorting RoundView, WheelKeyView and RockerView leaves into three lists;
 * each finger down is then matched against rockers, then round keys, then wheels, and a finger
 * that hits none becomes a mouse finger. Every finger is tracked as a TouchPoint in activePoints,
 * whose view is null for mouse fingers, so move, pointer-up, up and cancel events find their
 * control by pointer id. Key presses go out through postKeyDown and releases through
 * dispatchMacroKey, while repeat keys and macros replay those same two paths from a Handler and a
 * scheduled executor.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.common.CallBackMode;
import com.dravovel.mobileirdc.data.common.Direction;
import com.dravovel.mobileirdc.data.common.DirectionMode;
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean;
import com.dravovel.mobileirdc.data.model.entity.TouchPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class JVKeyView extends RelativeLayout implements OnWheelClickListener {
    /**
     * Static and built with no Looper argument, so it is bound to the looper of the thread that
     * first loads the class, and it is shared by every instance; releaseAllKeys clears everything
     * queued on it, whichever view posted it.
     */
    private static Handler mainHandler = new Handler();
    private static final String logTag = JVKeyView.class.getSimpleName();
    /**
     * Applied to each control only while setContentView collects views, so a later change affects
     * only content set afterwards.
     */
    public static float keyAlpha = 0.8F;
    private ViewGroup contentView;
    public JKeyListener keyListener;
    JVKeyMouseListener mouseListener;
    RockerListener rockerListener;
    /**
     * Last position used to turn absolute finger positions into relative mouse offsets; reset
     * whenever the set of mouse fingers changes so the next offset does not jump.
     */
    private float mouseLastX, mouseLastY;
    /**
     * One shared anchor for every move key; each move key pressed overwrites it, so offsets are
     * always measured from the most recent one.
     */
    private float lastKeyX, lastKeyY;
    /**
     * Set only when the first finger of a gesture lands on empty space; cleared on ACTION_UP and
     * ACTION_CANCEL.
     */
    private boolean mouseDown = false;
    /**
     * Scan code to view for normal keys whose down has been sent and not yet released, read by
     * releaseAllKeys to send their ups.
     */
    private Map<Integer, View> pressedKeys = new ArrayMap<>();
    public List<RockerView> rockerViews = new ArrayList<>();
    public List<RoundView> roundViews = new ArrayList<>();
    public List<WheelKeyView> wheelKeyViews = new ArrayList<>();
    private Context context;

    /**
     * One entry per finger still on the screen; entries are matched by pointer id, never by index,
     * because pointer indexes shift as other fingers lift.
     */
    private ArrayList<TouchPoint> activePoints = new ArrayList<>();


    /**
     * Number of mouse fingers currently down; relative mouse movement is sent only while it equals
     * one.
     */
    private int mousePointCount;
    private ScheduledExecutorService macroExecutor;
    /**
     * The key list of the macro being played; startMacro's task and macroHandler both read this
     * field directly rather than a copy.
     */
    public ArrayList<JVkeyBean> macroKeys = new ArrayList<>();
    /**
     * Volatile because the executor thread increments it while macroHandler reads it on its looper
     * thread.
     */
    private volatile int repeatIndex;
    /**
     * Scan code to the pending KeyRepeatTask, so releaseKey can find the exact Runnable to remove
     * from mainHandler.
     */
    private Map<Integer, Runnable> repeatTasks = new HashMap<>();



    public JVKeyView(Context context) {
        super(context);
        this.context = context;
    }

    public JVKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public JVKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Sends the release side of a key: -10 and -11 map to left and right button up, -20 and -21 to
     * a middle click, -30 and -31 scroll again, so a press and release of a wheel code scroll two
     * steps in the same direction; any other code goes to keyListener.onKeyUp.
     */
    private void dispatchMacroKey(int scanCode, MotionEvent event) {
        if (scanCode == -10) {      // 点击鼠标左键
            mouseListener.onLeftButtonUp();
        } else if (scanCode == -11) {    // 点击鼠标右键
            mouseListener.onRightButtonUp();
        } else if (scanCode == -20) {   // 点击鼠标中键
            mouseListener.onMiddleButtonClick();
        } else if (scanCode == -21) {  // 点击鼠标中键
            mouseListener.onMiddleButtonClick();
        } else if (scanCode == -30) {      // 滚轮上滑
            mouseListener.onMouseWheel(1, event);
        } else if (scanCode == -31) {    // 滚轮下滑
            mouseListener.onMouseWheel(-1, event);
        } else {
            keyListener.onKeyUp(scanCode);
        }
    }

    /**
     * The system ends the whole gesture, so every finger still down is released and the gesture's
     * points and mouse-finger count are cleared.
     */
    private void handleActionCancel(MotionEvent event, int action, int pointerIndex, int pointerId, float x1, float y1) {
        // A mouse finger hands the raw event to onMouseDown; key fingers go through releaseKey,
        // and rocker fingers are returned to centre with touchUp.
        for (TouchPoint touchPoint : activePoints) {
            View view = touchPoint.view;
            if (view == null) {
                mouseLastX = x1;
                mouseLastY = y1;
                mouseDown = false;
                mouseListener.onMouseDown(event);
            } else {
                if (view instanceof KeyView) {
                    KeyView keyView = (KeyView) view;

                    releaseKey(keyView, keyView.getScanCode(), event);
                } else if (view instanceof RockerView) {
                    ((RockerView) touchPoint.view).touchUp();
                }
            }
        }
        activePoints.clear();
        mousePointCount = 0;
    }


    /**
     * ACTION_MOVE carries every finger at once, so each pointer in the event is paired with its
     * TouchPoint by id and handled according to the control it started on.
     */
    private boolean handleActionMove(MotionEvent event, int action, int pointerIndex, int pointerId, float x1, float y1) {

        int pointerCount = event.getPointerCount();
        for (int pointerIndex1 = 0; pointerIndex1 < pointerCount; pointerIndex1++) {
            int eventPointerId = event.getPointerId(pointerIndex1);
            for (TouchPoint touchPoint : activePoints) {
                int i = touchPoint.pointerId;
                // Ids that are not being tracked are skipped; the inner loop keeps scanning in
                // case of a later match.
                if (i == -1 || eventPointerId != i) {
                    continue;
                }
                int pointerIndex2 = event.findPointerIndex(i);
                float x2 = event.getX(pointerIndex2);
                float y2 = event.getY(event.findPointerIndex(touchPoint.pointerId));

                View view = touchPoint.view;
                if (view == null) {
                    // A mouse finger has to travel more than 10 px on either axis from where it
                    // landed before it counts as moving; for example, start 100,100 and now 108,95
                    // is still a tap, while 112,95 moves.
                    boolean moving = Math.abs(x2 - touchPoint.startX) > 10 || Math.abs(y2 - touchPoint.startY) > 10;
                    if (moving) {
                        // While the gesture began on empty space and only one mouse finger is
                        // down, the raw event goes to onMouseDown and no relative offset is sent;
                        // relative moves happen when the mouse finger joined after a first finger
                        // that landed on a control.
                        if (mouseDown && mousePointCount == 1) {
                            mouseListener.onMouseDown(event);
                            continue;
                        }

                        // Example: last position 200,300 and finger now at 215,290 gives offsets
                        // 15 and -10; the casts drop fractions, and the stored position then moves
                        // to the finger.
                        int offsetX = (int) (x2 - mouseLastX);
                        int offsetY = (int) (y2 - mouseLastY);

                        // With two or more mouse fingers no move is sent and the last position is
                        // left alone, and handlePointerUp resets it when one of them lifts.
                        if (mousePointCount == 1) {
                            mouseListener.onMouseMove(offsetX, offsetY);
                            mouseLastX = x2;
                            mouseLastY = y2;
                        }
                    }
                } else {
                    if (view instanceof KeyView) {
                        KeyView keyView = (KeyView) view;

                        // A move key keeps its key held and also drives the mouse by the finger's
                        // travel since the last move event of any move key.
                        if (keyView.isMoveKey()) {
                            int offsetX = (int) (x2 - lastKeyX);
                            int offsetY = (int) (y2 - lastKeyY);
                            mouseListener.onMouseMove(offsetX, offsetY);
                            lastKeyX = x2;
                            lastKeyY = y2;
                        }

                    } else {
                        if (view instanceof RockerView) {
                            RockerView rockerView = (RockerView) view;

                            // The rocker expects coordinates relative to its own top-left corner,
                            // so its position in this layout is subtracted.
                            rockerView.touchMove(x2 - touchPoint.view.getX(), y2 - touchPoint.view.getY());
                        }

                        if (touchPoint.view instanceof WheelKeyView) {
                            WheelKeyView wheelKeyView = (WheelKeyView) touchPoint.view;

                            // area is -1 once the finger is outside every region. The wheel's
                            // own last area follows it, and ACTION_UP reads that.
                            int area = wheelKeyView.findArea(x2 - touchPoint.view.getX(), y2 - touchPoint.view.getY(), wheelKeyView.getMRegionList());
                            if (area == -1) {    // 手指移出区域
                                if (wheelKeyView.getMLastArea() > -1) {
                                    wheelKeyView.setMLastArea(-1);
                                    wheelKeyView.setWheelPressed(true);
                                }
                            } else {    // 在区域内移动
                                if (area != wheelKeyView.getMLastArea()) {
                                    wheelKeyView.invalidate();
                                    wheelAreaIndex = area;
                                    wheelKeyView.setMLastArea(wheelAreaIndex);
                                }
                            }
                        }

                    }
                }
            }
        }
        return true;
    }


    /**
     * The first finger of a gesture; the hit-test order means a rocker overlapping a key wins, and
     * the first match ends the search.
     */
    private boolean handleActionDown(MotionEvent event, int action, int pointerIndex, int pointerId, float x1, float y1) {


        for (RockerView child : rockerViews) {
            if (isPointInView(child, x1, y1)) {
                // Rocker positions are given in the rocker's own coordinates, while the TouchPoint
                // keeps the raw start so mouse and key logic can compare against it.
                child.touchDown(x1 - child.getX(), y1 - child.getY());
                TouchPoint point = new TouchPoint();
                point.startX = x1;
                point.startY = y1;
                point.pointerId = pointerId;
                point.index = pointerIndex;
                point.view = child;
                activePoints.add(point);
                return true;
            }
        }
        for (RoundView child : roundViews) {
            if (isPointInView(child, x1, y1)) {
                pressKey(child, child.getScanCode(), event);
                // A move key records where the finger landed so the first move event gives an
                // offset from that point.
                if (child.isMoveKey()) {
                    lastKeyX = x1;
                    lastKeyY = y1;
                }

                TouchPoint point = new TouchPoint();
                point.startX = x1;
                point.startY = y1;
                point.pointerId = pointerId;
                point.index = pointerIndex;
                point.view = child;
                activePoints.add(point);
                return true;
            }
        }
        for (WheelKeyView child : wheelKeyViews) {
            // Wheels use their own shape test in local coordinates instead of the rectangular
            // isPointInView.
            if (child.hitTest(x1 - child.getX(), y1 - child.getY())) {
                // The wheel reports selections back to this view, which routes them to
                // dispatchWheelPress and dispatchWheelRelease.
                child.setMOnWheelClickListener(this);
                child.setWheelPressed(true);

                // Vibration is on unless the vibration_switch preference has been set to false.
                if (SPStaticUtils.getBoolean("vibration_switch", true)) {
                    VibrateUtils.vibrate(50L);   //震动50ms
                }
                TouchPoint point = new TouchPoint();
                point.startX = x1;
                point.startY = y1;
                point.pointerId = pointerId;
                point.index = pointerIndex;
                point.view = child;
                activePoints.add(point);

                return true;
            }
        }

        // 鼠标
        mousePointCount++;
        mouseLastX = x1;
        mouseLastY = y1;

        TouchPoint point = new TouchPoint();
        point.startX = x1;
        point.startY = y1;
        point.pointerId = pointerId;
        point.index = pointerIndex;
        point.view = null;
        activePoints.add(point);

        // Only this path sets mouseDown, so it is true only when the gesture's first finger landed
        // on empty space.
        mouseListener.onMouseDown(event);
        mouseDown = true;
        return true;
    }

    /**
     * An extra finger joins; it follows the same hit-test order as handleActionDown, but a new
     * mouse finger never sets mouseDown itself.
     */
    private void handlePointerDown(MotionEvent event, int action, int pointerIndex, int pointerId, float x1, float y1) {

        // 多点触发
        pointerDownX = x1;
        pointerDownY = y1;

        for (RockerView rockerView : rockerViews) {
            if (isPointInView(rockerView, x1, y1)) {
                rockerView.touchDown(x1 - rockerView.getX(), y1 - rockerView.getY());
                TouchPoint point = new TouchPoint();
                point.startX = x1;
                point.startY = y1;
                point.index = pointerIndex;
                point.pointerId = pointerId;
                point.view = rockerView;

                activePoints.add(point);
                return;
            }
        }
        for (RoundView roundView : roundViews) {
            if (isPointInView(roundView, x1, y1)) {
                pressKey(roundView, roundView.getScanCode(), event);

                if (roundView.isMoveKey()) {
                    lastKeyX = x1;
                    lastKeyY = y1;
                }

                TouchPoint point = new TouchPoint();
                point.startX = x1;
                point.startY = y1;
                point.pointerId = pointerId;
                point.index = pointerIndex;
                point.view = roundView;
                activePoints.add(point);

                return;
            }
        }

        for (WheelKeyView wheelKeyView : wheelKeyViews) {
            if (wheelKeyView.hitTest(x1 - wheelKeyView.getX(), y1 - wheelKeyView.getY())) {
                wheelKeyView.setMOnWheelClickListener(this);
                wheelKeyView.setWheelPressed(true);

                if (SPStaticUtils.getBoolean("vibration_switch", true)) {
                    VibrateUtils.vibrate(50L);   //震动50ms
                }

                TouchPoint point = new TouchPoint();
                point.startX = x1;
                point.startY = y1;
                point.pointerId = pointerId;
                point.index = pointerIndex;
                point.view = wheelKeyView;
                activePoints.add(point);

                return;
            }
        }

        // 鼠标
        mousePointCount += 1;

        // onMouseDown is passed the event only when the first finger of the gesture was already a
        // mouse finger.
        if (mouseDown) {
            mouseListener.onMouseDown(event);
        }

        mouseLastX = x1;
        mouseLastY = y1;

        TouchPoint point = new TouchPoint();
        point.startX = x1;
        point.startY = y1;
        point.pointerId = pointerId;
        point.index = pointerIndex;
        point.view = null;
        activePoints.add(point);
    }

    /**
     * Position of the latest added finger; handlePointerDown writes it on every call.
     */
    private float pointerDownX = 0;
    private float pointerDownY = 0;
    /**
     * The area most recently entered on any wheel; the same value goes into that wheel's last
     * area, which is what ACTION_UP reads.
     */
    int wheelAreaIndex = 0;

    /**
     * A non-last finger lifts; only its TouchPoint is processed and removed, through the iterator
     * so the list can shrink while it is walked.
     */
    private void handlePointerUp(MotionEvent event, int action, int pointerIndex, int pointerId, float x1, float y1) {
        Iterator<TouchPoint> iterator = activePoints.iterator();
        while (iterator.hasNext()) {
            TouchPoint aPoint = iterator.next();
            if (pointerId == aPoint.pointerId) {

                View view = aPoint.view;

                if (view == null) {
                    // Decrements but never below zero, so an unmatched lift cannot make the count
                    // negative.
                    mousePointCount -= mousePointCount > 0 ? 1 : 0;

                    if (mousePointCount == 1) {
                        mouseListener.onMouseDown(event);
                        // Relative moves carry on from the finger that is left.
                        for (TouchPoint other : activePoints) {
                            if (other.view == null && other.pointerId != pointerId) {
                                // Example: fingers A and B were mouse fingers and B lifts; the
                                // stored position jumps to A's current point, so A's next move
                                // sends only its own travel from there.
                                mouseLastX = event.getX(event.findPointerIndex(other.pointerId));
                                mouseLastY = event.getY(event.findPointerIndex(other.pointerId));
                            }
                        }
                    }

                } else {
                    if (view instanceof KeyView) {
                        KeyView keyView = (KeyView) view;

                        releaseKey(keyView, keyView.getScanCode(), event);
                    } else if (view instanceof RockerView) {
                        ((RockerView) aPoint.view).touchUp();
                    } else if (view instanceof WheelKeyView) {
                        WheelKeyView wheelKeyView = (WheelKeyView) view;

                        // Unlike ACTION_UP, no onWheelPress or onWheelRelease is sent here, so a
                        // wheel let go by a finger that is not the last one sends no key.
                        wheelKeyView.resetWheel();
                        wheelKeyView.setWheelPressed(false);

                    }
                }
                iterator.remove();
            }
        }
    }


    /**
     * The last finger lifts; earlier fingers have normally been removed by ACTION_POINTER_UP, so
     * usually just one entry matches, and all tracking is cleared at the end.
     */
    private boolean handleActionUp(MotionEvent event, int action, int pointerIndex, int pointerId, float x1, float y1) {

        // Reset first because, once the last finger is up, no mouse finger can remain.
        mousePointCount = 0;

        for (TouchPoint touchPoint : activePoints) {
            if (pointerId == touchPoint.pointerId) {
                View view = touchPoint.view;
                if (view == null) {
                    mouseLastX = x1;
                    mouseLastY = y1;
                    mouseListener.onMouseDown(event);
                } else {
                    if (view instanceof KeyView) {
                        KeyView keyView = (KeyView) view;

                        releaseKey(keyView, keyView.getScanCode(), event);

                    } else {
                        if (view instanceof RockerView) {
                            RockerView rockerView = (RockerView) view;

                            rockerView.touchUp();
                        }
                        // 解除wheelKey的状态
                        if (touchPoint.view instanceof WheelKeyView) {
                            WheelKeyView wheelKeyView = (WheelKeyView) touchPoint.view;

                            // A finger lifted outside every area, or never moved into one, fires
                            // no key.
                            int area = wheelKeyView.getMLastArea();
                            // 1. 回调点击事件
                            if (area > -1) {
                                // The area index selects from the wheel's key list, so that list
                                // has to line up with its region list; the listener was set to
                                // this view when the finger landed.
                                wheelKeyView.getMOnWheelClickListener().onWheelPress(wheelKeyView.getMWheelKeyList().get(area), event);
                            }


                            // 2. 重置
                            wheelKeyView.resetWheel();
                            // The wheel is reset between the press and release callbacks, so its
                            // state is already cleared when the release is handled; both keys are
                            // sent back to back at lift.
                            wheelKeyView.setWheelPressed(false);

                            // 3. 回调松开的事件
                            if (area > -1) {
                                wheelKeyView.getMOnWheelClickListener().onWheelRelease(wheelKeyView.getMWheelKeyList().get(area), event);
                            }

                        }
                    }
                }
            }
        }
        mouseDown = false;
        activePoints.clear();
        return true;
    }

    /**
     * For normal and repeat keys the pressed flag works as a latch across two taps: on the first
     * lift a key not yet flagged is flagged pressed and nothing is sent, so it stays held;
     * pressKey then ignores the next touch, and the second lift clears the flag, drops the
     * tracking entry, restores the background and sends the up.
     */
    private void releaseKey(View view, int keyScanCode, MotionEvent event) {
        KeyView keyView = (KeyView) view;

        if (keyView.isNormalKey()) {
            if (keyView.isPressDown()) {
                keyView.setPressDown(false);
                if (pressedKeys != null) {
                    if (pressedKeys.containsKey(keyScanCode)) {
                        pressedKeys.remove(keyScanCode);
                    }
                }
            } else {
                keyView.setPressDown(true);
                return;
            }
        }

        if (keyView.isRepeatKey()) {
            if (keyView.isPressDown()) {
                keyView.setPressDown(false);
                if (mainHandler != null) {
                    int scanCode = keyView.getScanCode();
                    LogUtils.d("removeCallbacks: " + scanCode);
                    // releaseAllKeys may have dropped the task map already.
                    if (repeatTasks != null) {
                        // Removes exactly the task stored for this scan code, stopping the
                        // repeated down and up cycle.
                        mainHandler.removeCallbacks(repeatTasks.get(scanCode));
                    }
                }
                if (repeatTasks != null) {
                    if (repeatTasks.containsKey(keyScanCode)) {
                        repeatTasks.remove(keyScanCode);
                    }
                }
            } else {
                keyView.setPressDown(true);
                return;
            }
        }

        // Only RoundView swaps backgrounds, matching pressKey, which sets the pressed background.
        if (view instanceof RoundView) {
            view.setBackground(((RoundView) view).normalBackground);
        }

        // Keys that are neither normal nor repeat skip the latch above and release on every lift.
        dispatchMacroKey(keyScanCode, event);
    }


    /**
     * Depth-first walk of the content; any ViewGroup child is descended into rather than checked,
     * so only leaf views are collected, and views of other types are ignored.
     */
    private void collectViews(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ViewGroup) {
                collectViews((ViewGroup) parent.getChildAt(i));
            } else if (parent.getChildAt(i) instanceof RoundView) {
                RoundView child = (RoundView) parent.getChildAt(i);
                child.setAlpha(keyAlpha);
                roundViews.add(child);

            } else if (parent.getChildAt(i) instanceof WheelKeyView) {
                WheelKeyView child = (WheelKeyView) parent.getChildAt(i);
                child.setAlpha(keyAlpha);
                wheelKeyViews.add(child);
            } else if (parent.getChildAt(i) instanceof RockerView) {
                RockerView rockerView = (RockerView) parent.getChildAt(i);
                rockerView.setAlpha(keyAlpha);
                // Captured once here; the listeners below use it to choose bitmaps and to tell
                // RockerListener which rocker fired.
                int rockerType = rockerView.getRockerType();

                rockerView.setCallBackMode(CallBackMode.CALL_BACK_MODE_MOVE);
                // Eight-way directions are reported during movement; the rocker's type is passed
                // with every callback so one listener can serve several rockers.
                rockerView.setDirectionListener(DirectionMode.DIRECTION_8, new RockerView.OnDirectionListener() {
                    @Override
                    public void onDirection(Direction direction) {
                        if (rockerListener != null) {
                            rockerListener.onRockerDirection(direction, rockerType);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Type 0 uses the wasd bitmaps and every other type uses the generic ones,
                        // here the normal images to show release.
                        if (rockerType == 0) {
                            rockerView.setRockBackOut(((BitmapDrawable) getResources().getDrawable(R.mipmap.rock_wasd_normal)).getBitmap());
                        } else {
                            rockerView.setRockBackOut(((BitmapDrawable) getResources().getDrawable(R.mipmap.rock_bg_out_normal)).getBitmap());
                        }

                        if (rockerListener != null) {
                            rockerListener.onRockerFinish(rockerType);
                        }
                    }

                    @Override
                    public void onStart() {
                        if (SPStaticUtils.getBoolean("vibration_switch", true)) {
                            VibrateUtils.vibrate(50L);   //震动50ms
                        }
                        if (rockerType == 0) {
                            // Same type split as onFinish, switching to the pressed images when
                            // the stick is first moved.
                            rockerView.setRockBackOut(((BitmapDrawable) getResources().getDrawable(R.mipmap.rock_wasd_press)).getBitmap());
                        } else {
                            rockerView.setRockBackOut(((BitmapDrawable) getResources().getDrawable(R.mipmap.rock_bg_out_press)).getBitmap());
                        }
                        // callback
                        if (rockerListener != null) {
                            rockerListener.onRockerStart(rockerType);
                        }
                    }
                });
                rockerView.setOnAngleChangeListener(new RockerView.OnAngleChangeListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onAngleChange(double angle) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
                rockerViews.add(rockerView);
            }

        }
    }


    /**
     * Rectangle test against the view's layout position and measured size, inclusive on all edges;
     * for example left 100 and width 50 accept x from 100 to 150.
     */
    private boolean isPointInView(View view, float downX, float downY) {
        if (view == null)
            return false;
        boolean isInView = false;
        int left = view.getLeft();
        int top = view.getTop();
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        if (downY >= top && downY <= top + h && downX >= left && downX <= left + w)
            isInView = true;
        return isInView;
    }

    /**
     * Masked action is used so pointer-down and pointer-up events for any finger land on the same
     * cases; x1 and y1 belong to the finger that caused the event.
     */
    private boolean routeTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);
        float x1 = event.getX(pointerIndex);
        float y1 = event.getY(pointerIndex);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return handleActionDown(event, action, pointerIndex, pointerId, x1, y1);

            case MotionEvent.ACTION_UP:
                return handleActionUp(event, action, pointerIndex, pointerId, x1, y1);

            case MotionEvent.ACTION_MOVE:
                return handleActionMove(event, action, pointerIndex, pointerId, x1, y1);

            // 多点触发
            case MotionEvent.ACTION_POINTER_DOWN:
                handlePointerDown(event, action, pointerIndex, pointerId, x1, y1);
                return true;

            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event, action, pointerIndex, pointerId, x1, y1);
                return true;

            case MotionEvent.ACTION_CANCEL:
                handleActionCancel(event, action, pointerIndex, pointerId, x1, y1);
                return true;

            // Every action is consumed so the system keeps sending the rest of the gesture to this
            // view.
            default:
                return true;
        }
    }

    @Override
    public void onWheelRelease(@NonNull JVkeyBean wheelKey, @NonNull MotionEvent event) {
        // Called by a wheel when its selection is released; only the scan code of the chosen entry
        // is passed on.
        dispatchWheelRelease(wheelKey.getScanCode(), event);
    }

    @Override
    public void onWheelPress(@NonNull JVkeyBean wheelKey, @NonNull MotionEvent event) {
        dispatchWheelPress(wheelKey.getScanCode(), event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Does not call the superclass, so child views never receive touches and all hit testing
        // is done here.
        return routeTouchEvent(event);
    }


    /**
     * 宏按键多次执行
     */
    private Handler macroHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {

            // The message's what field carries the scan code and obj carries the event that
            // started the macro.
            int what = msg.what;
            MotionEvent event = (MotionEvent) msg.obj;

            postKeyDown(what, event);
            // Once the executor has stepped past the last key, every key in the list is released
            // in list order and the executor is stopped; for three keys that means three downs and
            // then three ups.
            if (repeatIndex == macroKeys.size()) { //计数器
                for (int i = 0; i < macroKeys.size(); i++) {
                    JVkeyBean jVkeyBean = macroKeys.get(i);
                    dispatchMacroKey(jVkeyBean.getScanCode(), event);
                }
                stopMacro();
            }
        }
    };

    /**
     * Sends the down for a round key, unless its latch flag from releaseKey shows it is already
     * held by an earlier tap.
     */
    private void pressKey(final RoundView roundView, final int keyScanCode, final MotionEvent event) {

        if (roundView.isNormalKey()) { // 普通按键
            if (roundView.isPressDown()) {
                return;
            }
        }

        if (roundView.isRepeatKey()) { // 连点按键
            if (roundView.isPressDown()) {
                return;
            }
        }
        if (SPStaticUtils.getBoolean("vibration_switch", true)) {
            VibrateUtils.vibrate(50L);   //震动50ms
        }

        // The normal background is restored in releaseKey.
        roundView.setBackground(roundView.pressedBackground);

        if (roundView.isRepeatKey()) {
            if (mainHandler == null) {
                mainHandler = new Handler();
            }
            KeyRepeatTask keyRepeatTask = new KeyRepeatTask(roundView, keyScanCode, event);
            // The first down is sent 100 ms after the touch; KeyRepeatTask then reposts itself,
            // and releaseKey removes it through repeatTasks.
            mainHandler.postDelayed(keyRepeatTask, 100);
            if (repeatTasks == null) {
                repeatTasks = new HashMap<>();
            }

            int scanCode = roundView.getScanCode();
            repeatTasks.put(scanCode, keyRepeatTask);
            // A repeat key returns here, so it is never tracked in pressedKeys and never starts a
            // macro.
            return;
        } else if (roundView.isNormalKey()) {
            if (pressedKeys == null) {
                pressedKeys = new HashMap<>();
            }
            // A normal key is tracked before its down is sent, so releaseAllKeys can release it
            // even while a macro it started is still running.
            pressedKeys.put(keyScanCode, roundView);
        }

        // A macro key sends its key list as a timed sequence instead of a single down.
        if (roundView.getKeyType() == KeyView.KEY_MACRO) { // 宏按键
            // Replaces any macro still playing, and startMacro stops the previous executor before
            // scheduling.
            macroKeys = roundView.macroKeyList;
            repeatIndex = 0;
            startMacro(event);
        } else {
            postKeyDown(keyScanCode, event);
        }

    }

    /**
     * shutdownNow interrupts the executor but does not remove messages it already sent, and
     * macroHandler still handles those.
     */
    private void stopMacro() {
        if (macroExecutor != null) {
            macroExecutor.shutdownNow();
            // Cleared so that a later stopMacro does nothing and startMacro can tell no executor
            // is running.
            macroExecutor = null;
        }
    }

    /**
     * A new single-thread executor for each macro start, after the previous one is shut down. With a fixed 20 ms delay, three keys send
     * their downs at about 0, 20 and 40 ms. The list is read through the macroKeys field, so
     * replacing it mid-run changes what is sent.
     */
    private void startMacro(MotionEvent event) {
        stopMacro();
        macroExecutor = Executors.newSingleThreadScheduledExecutor();

        macroExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // The task keeps running after the list is used up and the index keeps increasing,
                // so this guard stops extra sends until macroHandler shuts the executor down.
                if (repeatIndex < macroKeys.size()) {
                    JVkeyBean jVkeyBean = macroKeys.get(repeatIndex);
                    Message message = Message.obtain();
                    message.what = jVkeyBean.getScanCode();
                    message.obj = event;

                    macroHandler.sendMessage(message);
                }

                repeatIndex++;
            }
        }, 0, 20L, TimeUnit.MILLISECONDS);
    }

    /**
     * Press side of a wheel key; the codes match postKeyDown, except that other codes go to
     * onWheelKeyDown instead of onKeyDown.
     */
    private void dispatchWheelPress(int scanCode, MotionEvent event) {
        if (scanCode == -10) {      // 点击鼠标左键
            mouseListener.onLeftButtonDown();
        } else if (scanCode == -11) {    // 点击鼠标右键
            mouseListener.onRightButtonDown();
        } else if (scanCode == -20) {   // 点击鼠标中键
            mouseListener.onMiddleButtonDown();
        } else if (scanCode == -21) {    // 点击鼠标中键
            mouseListener.onMiddleButtonUp();
        } else if (scanCode == -30) {      // 滚轮上滑
            mouseListener.onMouseWheel(1, event);

        } else if (scanCode == -31) {    // 滚轮下滑
            mouseListener.onMouseWheel(-1, event);

        } else {
            keyListener.onWheelKeyDown(scanCode);
        }

        // -40 and -41 also schedule release of the opposite round key, as postKeyDown does.
        if (scanCode == -40 || scanCode == -41) {
            scheduleKeyRelease(scanCode);
        }
    }

    /**
     * Release side of a wheel key; it mirrors dispatchMacroKey except that other codes go to
     * onWheelKeyUp.
     */
    private void dispatchWheelRelease(int scanCode, MotionEvent event) {
        if (scanCode == -10) {      // 点击鼠标左键
            mouseListener.onLeftButtonUp();
        } else if (scanCode == -11) {    // 点击鼠标右键
            mouseListener.onRightButtonUp();
        } else if (scanCode == -20) {   // 点击鼠标中键
            mouseListener.onMiddleButtonClick();
        } else if (scanCode == -21) {    // 点击鼠标中键
            mouseListener.onMiddleButtonClick();
        } else if (scanCode == -30) {      // 滚轮上滑
            mouseListener.onMouseWheel(1, event);

        } else if (scanCode == -31) {    // 滚轮下滑
            mouseListener.onMouseWheel(-1, event);

        } else {
            keyListener.onWheelKeyUp(scanCode);
        }
    }

    /**
     * 多次执行按键按下
     */
    class KeyRepeatTask implements Runnable {

        private int scanCode;
        private KeyView keyView;
        private MotionEvent event;

        public KeyRepeatTask(KeyView keyView, int scanCode, MotionEvent event) {
            this.keyView = keyView;
            this.scanCode = scanCode;
            this.event = event;
        }

        @Override
        public void run() {
            try {
                postKeyDown(scanCode, event);
                // The cast applies to the frequency before multiplying, so a fraction is dropped;
                // for example, a frequency of 1 gives a repost delay of 980 ms, and adding the 20
                // ms sleep makes a cycle of about one second.
                long time = (long) keyView.getContinuousFrequency() * 1000L - 20L;
                String tag = logTag;
                String format = logTag;
                // The sleep blocks the handler's thread for 20 ms, which is how long the key is
                // held between its down and its up.
                Thread.sleep(20);
                dispatchMacroKey(scanCode, event);
                // Reposting only after the up has been sent means an exception anywhere above ends
                // the cycle, because the catch skips this line.
                mainHandler.postDelayed(this, time);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Press side shared by touches, repeat tasks and macros: -10, -11 and -20 are button downs,
     * -21 is a middle button up, -30 and -31 scroll up and down, and any other code is a keyboard
     * down.
     */
    private void postKeyDown(int scanCode, MotionEvent event) {
        if (scanCode == -10) {      // 点击鼠标左键
            mouseListener.onLeftButtonDown();
        } else if (scanCode == -11) {    // 点击鼠标右键
            mouseListener.onRightButtonDown();
        } else if (scanCode == -20) {   // 点击鼠标中键
            mouseListener.onMiddleButtonDown();
        } else if (scanCode == -21) {  // 点击鼠标中键
            mouseListener.onMiddleButtonUp();
        } else if (scanCode == -30) {      // 滚轮上滑
            mouseListener.onMouseWheel(1, event);
        } else if (scanCode == -31) {    // 滚轮下滑
            mouseListener.onMouseWheel(-1, event);
        } else {
            keyListener.onKeyDown(scanCode);
        }

        if (scanCode == -40 || scanCode == -41) {
            scheduleKeyRelease(scanCode);
        }
    }


    // -40 与 -41 互斥：按下其一时释放另一个仍处于按下状态的按键
    private void scheduleKeyRelease(final int scanCode) {
        // Runs 10 ms later on mainHandler, so the new key's down has been sent before the opposite
        // key's up.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (RoundView roundKeyView : roundViews) {
                    // Skips every view except one whose code is the opposite of the one just
                    // pressed and that is still latched; releaseKey with a latched key clears it
                    // and sends its up, passing a null event.
                    if (((scanCode != -40 || roundKeyView.getScanCode() != -41) &&
                            (scanCode != -41 || roundKeyView.getScanCode() != -40))
                            || !roundKeyView.isPressDown())
                        continue;
                    releaseKey(roundKeyView, roundKeyView.getScanCode(), null);
                }
            }
        }, 10);
    }

    /**
     * Drops every pending repeat task and delayed release on the shared handler, then sends an up
     * for each normal key in pressedKeys.
     */
    public void releaseAllKeys() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (repeatTasks != null) {
            // Set to null instead of cleared; pressKey builds a new map on the next repeat key,
            // and releaseKey checks for null.
            repeatTasks = null;
        }
        if (pressedKeys != null) {
            Iterator iterator = pressedKeys.keySet().iterator();
            while (iterator.hasNext()) {
                int next = (Integer) iterator.next();
                if (keyListener != null) {
                    keyListener.onKeyUp(((KeyView) pressedKeys.get(next)).getScanCode());
                }
            }
        }
    }


    /**
     * Collecting runs before the content is added, and the lists are emptied first so controls
     * from earlier content are no longer hit-tested.
     */
    public void setContentView(ViewGroup contentView) {
        this.contentView = contentView;
        this.roundViews.clear();
        this.rockerViews.clear();
        this.wheelKeyViews.clear();
        collectViews(this.contentView);
        addView(this.contentView);
    }

    public void setJKeyListener(JKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public void setJVKeyMouseListener(JVKeyMouseListener mouseListener) {
        this.mouseListener = mouseListener;
    }


    public void setRockerViewListener(RockerListener rockerListener) {
        this.rockerListener = rockerListener;
    }

    /**
     * Receiver for all mouse output; onMouseDown is handed the raw event in several states,
     * including finger down, some moves, finger changes and cancel.
     */
    public interface JVKeyMouseListener {
        void onMouseDown(MotionEvent event);

        void onLeftButtonDown();

        void onRightButtonDown();

        void onMiddleButtonDown();

        void onLeftButtonUp();

        void onRightButtonUp();

        void onMiddleButtonUp();

        void onMouseMove(int offsetX, int offsetY);

        void onMouseWheel(int wheelDelta, MotionEvent event);

        public void onMiddleButtonClick();

    }


    /**
     * The type argument is the rocker's own type, read once when the content is collected.
     */
    public interface RockerListener {
        void onRockerDirection(Direction direction, int type);

        void onRockerStart(int type);

        void onRockerFinish(int type);

    }
}
