package com.zaltero.uiextensions.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text view that scrolls a text too long for it.
 */
public class UIMarqueeTextView extends TextView {
    public UIMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * The marquee runs only in a focused view, so it always counts as focused.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
