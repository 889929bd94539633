// Stand-in for an image-loader library's callback (not served here): told when a load ends, and of its image.
package imageloader;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {
    void onComplete();

    void onSuccess(Drawable drawable);
}
