package com.zaltero.uiextensions.utils;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * Soft keyboard helpers (the work is UiHelper's).
 */
public class KeyboardUtil {
    /**
     * Told when the keyboard hides, or that it will hide after hideTime ms.
     */
    public interface HideListener {
        void onHidden();

        void onWillHide(int hideTime);
    }

    /**
     * Hides the soft keyboard of the window view is in.
     */
    public static void hideKeyboard(View view) {
        UiHelper.hideKeyboard(view);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        UiHelper.hideKeyboardOf(editText);
    }

    /**
     * Hides the keyboard of editText and tells the listener it is hidden.
     */
    public static void hideKeyboard(EditText editText, HideListener listener) {
        UiHelper.hideKeyboardOf(editText);
        listener.onHidden();
    }
}
