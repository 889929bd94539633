package com.dravovel.mobileirdc.ui.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import indicatorutil.ColorInterpolator;

/**
 * OooO00o sets the normal typeface and OooO0OO the bold one. OooO0O0 and OooO0Oo blend the text
 * colour between o00 and o000oooo in opposite directions.
 */
public class TopRankingTitleView extends SimplePagerTitleView {

    public TopRankingTitleView(Context context) {
        super(context);
    }

    @Override
    public void OooO00o(int index, int totalCount) {
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void OooO0O0(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ColorInterpolator.evaluate(enterPercent, o00, o000oooo));
    }

    @Override
    public void OooO0OO(int index, int totalCount) {
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void OooO0Oo(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ColorInterpolator.evaluate(leavePercent, o000oooo, o00));
    }
}
