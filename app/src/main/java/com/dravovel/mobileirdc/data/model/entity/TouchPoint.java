/*
 * Mutable record of one active pointer on the overlay, its down position and the view it holds;
 * fields are public and set directly.
 */
package com.dravovel.mobileirdc.data.model.entity;

import android.view.View;

/** One finger on the key overlay: where it went down and the key view it holds (null for the mouse area). */
public class TouchPoint {
    public float startX;
    public float startY;
    public int pointerId;
    public int index;
    public View view;

    public int getPointerId() {
        return pointerId;
    }
}
