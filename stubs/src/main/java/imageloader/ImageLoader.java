// Stand-in for an image-loader library's interface (not served here): what an image engine offers.
package imageloader;

import android.content.Context;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;

public interface ImageLoader {
    void loadGif(Fragment fragment, String url, ImageView imageView, ImageLoadCallback callback);

    void loadBitmap(Fragment fragment, String url, ImageView imageView, ImageLoadCallback callback);

    void clearMemory(Context context);

    void pauseRequests(Fragment fragment);
}
