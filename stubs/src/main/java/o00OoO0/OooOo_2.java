// Stand-in for MagicIndicator's IPagerTitleView (not served here), under the names the code calls:
// OooO00o deselected, OooO0O0 entering, OooO0OO selected, OooO0Oo leaving.
package o00OoO0;

public interface OooOo_2 {
    void OooO00o(int index, int totalCount);

    void OooO0O0(int index, int totalCount, float enterPercent, boolean leftToRight);

    void OooO0OO(int index, int totalCount);

    void OooO0Oo(int index, int totalCount, float leavePercent, boolean leftToRight);
}
