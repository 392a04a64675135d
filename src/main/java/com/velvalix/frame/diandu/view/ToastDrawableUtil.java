/*
 * Helps build toast backgrounds. It loads the toast frame nine-patch, recolours it by applying a
 * SRC_IN colour filter, and sets it as a view background using the API-appropriate setter. It also
 * resolves drawables and colours through ContextCompat.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.download.ResourceDrawable;

final class ToastDrawableUtil {
    static Drawable createFrameDrawable(Context context, int color) {
        // The cast requires the toast_frame resource to be a nine-patch drawable.
        NinePatchDrawable toastDrawable = (NinePatchDrawable) getDrawableCompat(context, ResourceDrawable.toast_frame);
        Drawable toast = tintDrawable(toastDrawable, color);
        return toast;
    }

    static Drawable tintDrawable(Drawable toastDrawable, int color) {
        // SRC_IN keeps the drawable's alpha shape and replaces its colours with the given colour.
        // The same object passed in is changed and returned.
        toastDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return toastDrawable;
    }

    @SuppressWarnings("deprecation")
    static void setBackgroundCompat(View view, Drawable drawable) {
        // View.setBackground was added in API 16. Earlier versions need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    static Drawable getDrawableCompat(Context c, int id) {
        return ContextCompat.getDrawable(c, id);
    }

    static int getColorCompat(Context c, int id) {
        return ContextCompat.getColor(c, id);
    }
}
