package com.zaltero.uiextensions.utils;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * Soft keyboard helpers (the work is UiHelper's).
 */
public class k_2 {
    /**
     * Told when the keyboard hides, or that it will hide after hideTime ms.
     */
    public interface a_2 {
        void a();

        void a(int hideTime);
    }

    /**
     * Hides the soft keyboard of the window view is in.
     */
    public static void a(View view) {
        UiHelper.hideKeyboard(view);
    }

    public static void a(Context context, EditText editText) {
        UiHelper.hideKeyboardOf(editText);
    }

    /**
     * Hides the keyboard of editText and tells the listener it is hidden.
     */
    public static void a(EditText editText, a_2 listener) {
        UiHelper.hideKeyboardOf(editText);
        listener.a();
    }
}
