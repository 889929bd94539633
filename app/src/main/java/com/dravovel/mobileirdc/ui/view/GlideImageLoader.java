/*
 * Loads GIFs and bitmaps from a URL with Glide and reports the end of each load to an
 * ImageLoadCallback. It also lets callers pause a fragment's requests or drop Glide's in-memory
 * cache. GIF loads go through a RequestListener and Glide's own ImageView target, so Glide places
 * the image. Bitmap loads use a custom target that sets the image on the view itself. Either way
 * the callback hears only that the load ended, never the image.
 */
package com.dravovel.mobileirdc.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import imageloader.ImageLoadCallback;
import imageloader.ImageLoader;

/**
 * ImageLoader backed by Glide. Glide.with(fragment) ties each request to that fragment's
 * lifecycle.
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadGif(
            @NonNull Fragment fragment,
            @NonNull String url,
            ImageView imageView,
            @NonNull final ImageLoadCallback callback
    ) {
        // RESOURCE keeps only the decoded result in the disk cache, not the source data.
        // dontTransform stops Glide from applying any transformation to the GIF, including one it
        // would derive from the ImageView's scale type. Passing imageView straight to into lets
        // Glide cancel an earlier request on the same view.
        Glide.with(fragment)
                .asGif()
                .load(url)
                .apply(
                        new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .dontTransform()
                )
                .listener(
                        new RequestListener<GifDrawable>() {
                            // A failure still reports onComplete, so callers finish either way.
                            // Returning false lets Glide continue its usual failure handling for
                            // the target.
                            @Override
                            public boolean onLoadFailed(
                                    @Nullable GlideException e,
                                    Object model,
                                    Target<GifDrawable> target,
                                    boolean isFirstResource
                            ) {
                                callback.onComplete();
                                return false;
                            }

                            // onSuccess gets null rather than the drawable. Returning false leaves
                            // Glide to place the GIF into imageView itself.
                            @Override
                            public boolean onResourceReady(
                                    GifDrawable resource,
                                    Object model,
                                    Target<GifDrawable> target,
                                    DataSource dataSource,
                                    boolean isFirstResource
                            ) {
                                callback.onSuccess(null);
                                return false;
                            }
                        }
                )
                .into(imageView);
    }

    /**
     * Frees Glide's memory cache and bitmap pool for the whole process, not just for one fragment.
     */
    @Override
    public void clearMemory(@NonNull Context context) {
        // Glide checks that clearMemory runs on the main thread, so calling it from a background
        // thread throws.
        Glide.get(context).clearMemory();
    }

    @Override
    public void pauseRequests(@NonNull Fragment fragment) {
        // Paused requests stay queued in this fragment's request manager until resumeRequests is
        // called on it.
        Glide.with(fragment).pauseRequests();
    }

    @Override
    public void loadBitmap(@NonNull Fragment fragment, @NonNull String url, final ImageView imageView, @NonNull final ImageLoadCallback callback) {
        // The SimpleTarget is not bound to imageView, so Glide neither cancels an earlier load on
        // that view nor sets the result there. The view changes only through onResourceReady.
        // centerCrop is applied to the decoded bitmap before it reaches the target.
        Glide.with(fragment)
                .asBitmap()
                .load(url)
                .apply(
                        new RequestOptions()
                                .centerCrop())
                .into(
                        new SimpleTarget<Bitmap>() {
                            // The callback hears of the end of the load, success or failure. The
                            // bitmap is set on imageView by hand after onComplete.
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                callback.onComplete();
                            }

                            @Override
                            public void onResourceReady(
                                    @NonNull Bitmap resource,
                                    @Nullable Transition<? super Bitmap> transition
                            ) {
                                callback.onComplete();
                                // onComplete runs first, so code in the callback that reads
                                // imageView still sees the previous image.
                                imageView.setImageBitmap(resource);
                            }
                        });
    }

}
