/*
 * Draws a pager indicator: a rounded bar near the bottom edge plus an image along the top, both
 * moved between tabs as the pager scrolls. The navigator passes tab geometry through
 * onPositionDataProvide. Each onPageScrolled call then works out the bar rectangle, the image x
 * and a blended colour from the current and next tab, and calls invalidate. onDraw only paints
 * those stored values, so setter changes show at the next scroll callback.
 */
package com.dravovel.mobileirdc.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.dravovel.mobileirdc.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class TopRankingMenuIndicator extends View implements IPagerIndicator {
    /**
     * These are the only values setMode accepts. The field default of 0 makes MODE_MATCH_EDGE the
     * starting mode.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private Paint bitmapPaint;
    private Bitmap bitmap;
    private float bitmapX;
    /**
     * The image is shifted left by this many pixels, but only while scrolling from position 1.
     * init sets it to 7dp.
     */
    private int bitmapOffset;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * yOffset lifts the bar above the bottom edge. xOffset insets both bar ends in the two
     * edge-following modes, and MODE_EXACTLY ignores it.
     */
    private float yOffset;
    private float xOffset;
    private Paint paint;
    /**
     * onPageScrolled fills this in place and onDraw reads it. It stays empty, so nothing visible
     * is drawn, until the first scroll with position data.
     */
    private RectF indicatorRect = new RectF();
    private List<PositionData> dataList;
    private List<Integer> colors;

    public TopRankingMenuIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Pixel defaults are a 3dp bar height, a 10dp bar width that only MODE_EXACTLY uses, and a
        // 7dp image shift.
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
        bitmapOffset = UIUtil.dip2px(context, 7);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> arrayList) {
        // The list is kept as given, not copied. onPageScrolled returns early while it is null or
        // empty.
        this.dataList = arrayList;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getMode() {
        return mode;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // bitmap is assigned only in onPageScrolled, for positions 0 and 1, so there is none before
        // the first scroll. Later positions keep drawing the last image decoded.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, bitmapX, 0, bitmapPaint);
        }
        // roundRadius defaults to 0, which gives square corners.
        canvas.drawRoundRect(indicatorRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        // The colour index wraps around the list. With two colours at position 3 and offset 0.25,
        // the current colour is colors[1] and the next is colors[0]; the result is a quarter of
        // the way from the first to the second. With no colours the paint keeps its existing
        // colour.
        if (colors != null && colors.size() > 0) {
            int currentColor = this.colors.get(Math.abs(position) % this.colors.size());
            int nextColor = this.colors.get(Math.abs(position + 1) % this.colors.size());
            int color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
            paint.setColor(color);
        }

        // position + 1 can be past the last tab, so both lookups use the library helper instead of
        // indexing dataList directly.
        PositionData current = FragmentContainerHelper.getImitativePositionData(dataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(dataList, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        // MODE_MATCH_EDGE spans the whole tab and MODE_WRAP_CONTENT its content bounds, each inset by
        // xOffset on both sides. MODE_EXACTLY centres a bar of fixed lineWidth.
        if (mode == MODE_MATCH_EDGE) {
            leftX = current.mLeft + xOffset;
            nextLeftX = next.mLeft + xOffset;
            rightX = current.mRight - xOffset;
            nextRightX = next.mRight - xOffset;
        } else if (mode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft + xOffset;
            nextLeftX = next.mContentLeft + xOffset;
            rightX = current.mContentRight - xOffset;
            nextRightX = next.mContentRight - xOffset;
        } else {
            // Example: a tab with mLeft 100 and width 80, and lineWidth 30, gives leftX 100 + 25 =
            // 125 and rightX 100 + 55 = 155, so the bar is centred in the tab.
            leftX = current.mLeft + (current.width() - lineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2;
            rightX = current.mLeft + (current.width() + lineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2;
        }

        // The two ends use separate interpolators, so the bar can stretch and shrink during a
        // swipe. With linear interpolators at offset 0.5, leftX 125 and nextLeftX 205 give left
        // 165.
        indicatorRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        indicatorRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // The bar is lineHeight tall and its bottom sits yOffset above the view's bottom. Before
        // layout getHeight() is 0, so these values are negative.
        indicatorRect.top = getHeight() - lineHeight - yOffset;
        indicatorRect.bottom = getHeight() - yOffset;

        // The image follows the tabs' left edges with the start interpolator, whatever the mode or
        // xOffset. It is drawn at y 0.
        bitmapX = (current.mLeft + (next.mLeft - current.mLeft) * startInterpolator.getInterpolation(positionOffset));

        // A new bitmap is decoded from resources on every scroll callback for positions 0 and 1.
        if(position == 0){
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.top_ranking_left_select);
            bitmapX = (current.mLeft + (next.mLeft - current.mLeft) * startInterpolator.getInterpolation(positionOffset));
        }else if(position == 1){
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.top_ranking_right_select);
            // Same x as for position 0, minus bitmapOffset.
            bitmapX = (current.mLeft + (next.mLeft - current.mLeft) * startInterpolator.getInterpolation(positionOffset)) - bitmapOffset;
        }

        invalidate();
    }

    @Override
    public void onPageSelected(int position) {}

    public void setColors(Integer... colors) {
        // Arrays.asList gives a fixed-size list backed by the varargs array. Calling with no
        // arguments makes an empty list, which disables colour blending.
        this.colors = Arrays.asList(colors);
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        // A null interpolator becomes linear, so onPageScrolled never sees null.
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMode(int mode) {
        // Any other value throws and leaves the current mode unchanged.
        if (mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT || mode == MODE_EXACTLY) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
