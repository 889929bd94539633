/*
 * Holds a round key's up and pressed looks and the list of keys its macro sends. The constructor
 * applies only normalBackground, so replacing that field later doesn't repaint the key.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean;
import java.util.ArrayList;

/** A round key, with its look when up and when pressed, and the keys a macro key sends. */
public class RoundView extends KeyView {
    public Drawable normalBackground = circle(0x66000000);
    public Drawable pressedBackground = circle(0xCCFFB300);
    public ArrayList<JVkeyBean> macroKeyList = new ArrayList<>();

    public RoundView(Context context) {
        super(context);
        setBackground(normalBackground);
        setTextColor(0xFFFFFFFF);
    }

    /**
     * Each call makes a fresh drawable, so no two keys share one.
     */
    private static Drawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
