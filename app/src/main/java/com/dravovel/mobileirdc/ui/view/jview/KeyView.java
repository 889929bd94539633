/*
 * A centred text view that stores one overlay key's settings: the scan code it sends, its type
 * constant, its repeat interval and whether it is pressed. It handles no touches itself;
 * everything is read and written through its getters and setters.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.content.Context;
import android.view.Gravity;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A key of the overlay: the scan code it sends and its type. A plain key is down while touched; a
 * latching key (KEY_NORMAL) stays down until tapped again; a repeat key (KEY_REPEAT) sends itself every
 * continuousFrequency seconds until tapped again; a move key (KEY_MOVE) also moves the mouse when
 * dragged; a macro key (KEY_MACRO) sends its list of keys in turn.
 */
public class KeyView extends AppCompatTextView {
    public static final int KEY_PLAIN = 0;
    public static final int KEY_NORMAL = 1;
    public static final int KEY_REPEAT = 2;
    public static final int KEY_MOVE = 3;
    public static final int KEY_MACRO = 8;

    private int scanCode;
    /**
     * Holds one of the KEY_ constants. Values are not checked, so any int can be stored, and for
     * an unlisted value every is...Key test returns false.
     */
    private int keyType = KEY_PLAIN;
    /**
     * The seconds between repeats for a repeat key; the default is 1.
     */
    private int continuousFrequency = 1;
    /**
     * The pressed state as set through setPressDown; the view itself never changes it.
     */
    private boolean pressDown;

    public KeyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public int getScanCode() {
        return scanCode;
    }

    public void setScanCode(int scanCode) {
        this.scanCode = scanCode;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getContinuousFrequency() {
        return continuousFrequency;
    }

    public void setContinuousFrequency(int seconds) {
        this.continuousFrequency = seconds;
    }

    public boolean isPressDown() {
        return pressDown;
    }

    public void setPressDown(boolean pressDown) {
        this.pressDown = pressDown;
    }

    public boolean isNormalKey() {
        return keyType == KEY_NORMAL;
    }

    public boolean isRepeatKey() {
        return keyType == KEY_REPEAT;
    }

    public boolean isMoveKey() {
        return keyType == KEY_MOVE;
    }
}
