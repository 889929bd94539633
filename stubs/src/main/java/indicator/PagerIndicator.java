// Stand-in for MagicIndicator's IPagerIndicator (not served here): follows the pager over the tabs' positions.
package indicator;

import indicatormodel.PositionData;
import java.util.List;

public interface PagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void setDataList(List<PositionData> dataList);
}
