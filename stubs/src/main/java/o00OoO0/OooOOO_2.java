// Stand-in for MagicIndicator's CommonNavigatorAdapter (not served here), under the names the code
// overrides: OooO00o the tab count, OooO0O0 the indicator, OooO0OO a tab's title view, OooO0Oo its weight.
package o00OoO0;

import android.content.Context;
import indicator.PagerIndicator;

public abstract class OooOOO_2 {
    public abstract int OooO00o();

    public abstract PagerIndicator OooO0O0(Context context);

    public abstract OooOo_2 OooO0OO(Context context, int index);

    public float OooO0Oo(Context context, int index) {
        return 1f;
    }
}
