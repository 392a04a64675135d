/*
 * Builds custom Toasts by inflating a layout with an icon and a text view, then giving it a frame
 * background tinted to a chosen colour, an optional tinted icon, and styled text. The short helper
 * methods all pass through makeIconToast, which uses the normalColor background and white text,
 * into makeToastFull. The Toast is returned without being shown, so the caller must call show.
 * Static fields hold the typeface, text size, icon tinting and consecutive-toast settings shared
 * by every call.
 */
package com.velvalix.frame.diandu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.download.ColorIds;
import app.download.LayoutIds;
import app.download.ResourceDrawable;
import app.download.ResourceId;

@SuppressLint("InflateParams")
public class ToastUtil {
    private static final Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    private static Typeface currentTypeface = typeface;
    /**
     * This value is applied with COMPLEX_UNIT_SP, so it scales with the user's font size setting.
     */
    private static int textSize = 16; // in sp
    private static boolean tintIcon = true;
    /**
     * When this is false, each new toast cancels the one stored in lastToast and then replaces it.
     */
    private static boolean allowConsecutive = true;
    private static Toast lastToast = null;

    public static Toast makeToastFromRes(Context context, int iResId, int duration) {
        String message = context.getString(iResId);
        // The message resource is resolved to a string, and the toast has no icon.
        return makeIconToast(context, message, duration, null, false);
    }

    public static Toast makeToast(Context context, CharSequence message) {
        return makeIconToast(context, message, Toast.LENGTH_SHORT, null, false);
    }

    public static Toast makeToastWithDuration(Context context, CharSequence message, int duration) {
        return makeIconToast(context, message, duration, null, false);
    }

    public static Toast makeIconToast(Context context, CharSequence message, int duration, Drawable icon, boolean withIcon) {
        return makeToastFull(context, message, icon, ToastDrawableUtil.getColorCompat(context, ColorIds.normalColor),ToastDrawableUtil.getColorCompat(context, ColorIds.white), duration, withIcon, true);
    }

    @SuppressLint("ShowToast")
    public static Toast makeToastFull(Context context, CharSequence message, Drawable icon, int bgColor, int textColor, int duration, boolean showIcon, boolean allowWrap) {
        // makeText with an empty string only supplies a Toast that carries the duration. Its view
        // is replaced below by setView.
        Toast aToast = Toast.makeText(context, "", duration);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutIds.view_toast_layout, null);
        ImageView img = (ImageView) view.findViewById(ResourceId.toast_icon);
        TextView txt = (TextView) view.findViewById(ResourceId.toast_text);

        // When allowWrap is true, the frame is tinted with bgColor; otherwise the untinted frame
        // is used. makeIconToast always passes true.
        ToastDrawableUtil.setBackgroundCompat(view, allowWrap ? ToastDrawableUtil.createFrameDrawable(context,bgColor) : ToastDrawableUtil.getDrawableCompat(context,ResourceDrawable.toast_frame));
        if (showIcon) {
            // Passing showIcon as true with a null icon throws IllegalArgumentException.
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            if (tintIcon) {
                // Tinting changes the caller's drawable in place, so the same icon used elsewhere
                // takes on textColor.
                ToastDrawableUtil.tintDrawable(icon, textColor);
            }
            // The icon becomes the ImageView's background rather than its image source.
            ToastDrawableUtil.setBackgroundCompat(img, icon);
        } else {
            img.setVisibility(View.GONE);
        }

        txt.setText(message);
        txt.setTextColor(textColor);
        txt.setTypeface(currentTypeface);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        aToast.setView(view);
        
        // With consecutive toasts disallowed, the previous toast is cancelled even if it was never
        // shown, and only the newest is remembered.
        if (!allowConsecutive) {
            if (lastToast != null)
                lastToast.cancel();
            lastToast = aToast;
        }


        return aToast;
    }

}
