// Stand-in for MagicIndicator's UIUtil (not served here): dp to pixels.
package indicatorutil;

import android.content.Context;

public class DensityUtil {
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
