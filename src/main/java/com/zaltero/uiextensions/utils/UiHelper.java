package com.zaltero.uiextensions.utils;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * App helpers.
 */
public class UiHelper {
    private static long lastClickTime;

    /**
     * Is this click the second of a fast double click (within half a second of the last one).
     */
    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /**
     * Is the text null or empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Hides the soft keyboard of the window view is in.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the soft keyboard of editText.
     */
    public static void hideKeyboardOf(EditText editText) {
        hideKeyboard(editText);
    }

    /**
     * Focuses editText and shows the soft keyboard for it.
     */
    public static void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * A PDF rectangle (left, bottom, right, top) as left, top, right, bottom.
     */
    public static RectF fromPdfRect(com.zaltero.sdk.common.fxcrt.RectF rect) {
        return new RectF(rect.c(), rect.e(), rect.d(), rect.b());
    }

    /**
     * The inverse of fromPdfRect(fxcrt.RectF).
     */
    public static com.zaltero.sdk.common.fxcrt.RectF toPdfRect(RectF rect) {
        return new com.zaltero.sdk.common.fxcrt.RectF(rect.left, rect.bottom, rect.right, rect.top);
    }

    /**
     * rect moved into the bounds of view, as far as it fits.
     */
    public static RectF fitInView(android.view.View view, RectF rect) {
        RectF r = new RectF(rect);
        r.offset(r.left < 0 ? -r.left : Math.min(0, view.getWidth() - r.right), r.top < 0 ? -r.top : Math.min(0, view.getHeight() - r.bottom));
        return r;
    }
}
