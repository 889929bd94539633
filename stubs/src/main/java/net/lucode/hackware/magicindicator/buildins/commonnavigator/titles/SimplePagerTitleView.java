// Stand-in for MagicIndicator's SimplePagerTitleView (not served here): a tab title in the normal
// colour (o00) or the selected colour (o000oooo).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import androidx.appcompat.widget.AppCompatTextView;
import o00OoO0.OooOo_2;

public class SimplePagerTitleView extends AppCompatTextView implements OooOo_2 {
    protected int o00;
    protected int o000oooo;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int color) { o00 = color; }

    public void setSelectedColor(int color) { o000oooo = color; }

    @Override
    public void OooO00o(int index, int totalCount) { setTextColor(o00); }

    @Override
    public void OooO0O0(int index, int totalCount, float enterPercent, boolean leftToRight) {}

    @Override
    public void OooO0OO(int index, int totalCount) { setTextColor(o000oooo); }

    @Override
    public void OooO0Oo(int index, int totalCount, float leavePercent, boolean leftToRight) {}
}
