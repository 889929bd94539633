// Stand-in for MagicIndicator's FragmentContainerHelper (not served here): drives indicators when tabs
// switch pages without a pager, sliding over 150 ms when smooth; and imitates the position of a tab
// outside the list from its neighbours.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int lastIndex;
    private ValueAnimator animator;

    public void attachMagicIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    public void handlePageSelected(int index) {
        handlePageSelected(index, true);
    }

    /**
     * Unlike MagicIndicator, which reports settling and idle scroll states and starts a new slide
     * from where a running one had reached, this never calls onPageScrollStateChanged and always
     * slides from the last index.
     */
    public void handlePageSelected(int index, boolean smooth) {
        if (lastIndex == index) return;
        if (animator != null) animator.cancel();
        for (MagicIndicator indicator : indicators) indicator.onPageSelected(index);
        if (!smooth) {
            scrollTo(index);
        } else {
            animator = ValueAnimator.ofFloat(lastIndex, index).setDuration(150);
            animator.addUpdateListener(a -> scrollTo((Float) a.getAnimatedValue()));
            animator.start();
        }
        lastIndex = index;
    }

    private void scrollTo(float position) {
        int whole = (int) Math.floor(position);
        for (MagicIndicator indicator : indicators) indicator.onPageScrolled(whole, position - whole, 0);
    }

    public static PositionData getImitativePositionData(List<PositionData> list, int index) {
        if (index >= 0 && index < list.size()) return list.get(index);
        PositionData result = new PositionData();
        PositionData ref = index < 0 ? list.get(0) : list.get(list.size() - 1);
        int offset = index < 0 ? index : index - list.size() + 1;
        result.mLeft = ref.mLeft + offset * ref.width();
        result.mTop = ref.mTop;
        result.mRight = ref.mRight + offset * ref.width();
        result.mBottom = ref.mBottom;
        result.mContentLeft = ref.mContentLeft + offset * ref.width();
        result.mContentTop = ref.mContentTop;
        result.mContentRight = ref.mContentRight + offset * ref.width();
        result.mContentBottom = ref.mContentBottom;
        return result;
    }
}
