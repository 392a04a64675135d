/*
 * Loads URL images into ImageViews with Glide, either centre-cropped or centre-inside, with normal
 * priority, decoded-resource disk caching and a crossfade. Both loaders first check the context
 * and do nothing when it is null or an Activity that is finishing or destroyed.
 */
package com.velvalix.frame.diandu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    // Returns true when the activity is missing, finishing or destroyed
    public static boolean isActivityAlive(Activity activity) {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public static void loadCenterCrop(Context context, ImageView view, String url, int defaultSrc, int errorSrc) {
        // Skips the load when the activity is null, finishing or destroyed. A context that is not
        // an Activity skips this check and is loaded.
        if (context == null || (context instanceof Activity && isActivityAlive((Activity) context))) {
            return;
        }
        // Placeholder shows while loading and errorSrc on failure; RESOURCE caches the decoded,
        // transformed image rather than the original download.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(defaultSrc)
                .error(errorSrc)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url).apply(options);
        // The transition is set on the same builder before into, which starts the request.
        requestBuilder.transition(new DrawableTransitionOptions().crossFade());
        requestBuilder.into(view);
    }

    public static void loadCenterInside(Context context, ImageView view, String url, int defaultSrc, int errorSrc) {
        // Same lifecycle gate as loadCenterCrop.
        if (context == null || (context instanceof Activity && isActivityAlive((Activity) context))) {
            return;
        }
        // Differs from loadCenterCrop by scaling with centerInside and setting no placeholder.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .error(errorSrc)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerInside();
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url).apply(options);
        requestBuilder.transition(new DrawableTransitionOptions().crossFade());
        requestBuilder.into(view);
    }
}
