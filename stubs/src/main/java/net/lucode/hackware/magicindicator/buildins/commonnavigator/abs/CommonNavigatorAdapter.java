// Stand-in for MagicIndicator's CommonNavigatorAdapter (not served here): the tab count, the indicator,
// a tab's title view and its weight.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Unlike MagicIndicator's adapter, this has no notifyDataSetChanged or observers.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerIndicator getIndicator(Context context);

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public float getTitleWeight(Context context, int index) {
        return 1f;
    }
}
