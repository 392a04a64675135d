package com.velvalix.frame.diandu.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

public class ImageLoader {

    // Returns true when the activity is missing, finishing or destroyed
    public static boolean isActivityAlive(Activity activity) {
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public static void loadCenterCrop(Context context, ImageView view, String url, int defaultSrc, int errorSrc) {
        // Skips the load when the activity is null, finishing or destroyed. A context that is not
        // an Activity makes this cast throw ClassCastException.
        if (isActivityAlive((Activity) context)) {
            return;
        }
        // Only centre-crop loads show a placeholder. Both loaders share the priority, error image
        // and disk cache setting.
        d.f.a.f.f_2 options = new d.f.a.f.f_2()
                .priority(d.f.a.h_2.NORMAL)
                .placeholder(defaultSrc)
                .error(errorSrc)
                .diskCacheStrategy(com.bumptech.glide.load.b.s.d)
                .centerCrop();
        d.f.a.k_2 requestBuilder = d.f.a.c_2.b(context).a(url).apply(options);
        requestBuilder.a(new com.bumptech.glide.load.d.c.c_2().b());
        requestBuilder.a(view);
    }

    /**
     * Same request as loadCenterCrop, but scales to fit inside the view and shows nothing while
     * loading.
     */
    public static void loadCenterInside(Context context, ImageView view, String url, int defaultSrc, int errorSrc) {
        if (isActivityAlive((Activity) context)) {
            return;
        }
        d.f.a.f.f_2 options = new d.f.a.f.f_2()
                .priority(d.f.a.h_2.NORMAL)
                .error(errorSrc)
                .diskCacheStrategy(com.bumptech.glide.load.b.s.d)
                .centerInside();
        d.f.a.k_2 requestBuilder = d.f.a.c_2.b(context).a(url).apply(options);
        requestBuilder.a(new com.bumptech.glide.load.d.c.c_2().b());
        requestBuilder.a(view);
    }
}
