// Stand-in for MagicIndicator's PositionData (not served here): where a tab and its content lie.
package indicatormodel;

public class PositionData {
    public int left, top, right, bottom;
    public int contentLeft, contentTop, contentRight, contentBottom;

    public int width() { return right - left; }

    public int height() { return bottom - top; }
}
