package com.facebook.react.views.text;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for React Native's text view (scrambled name, not served).
 */
public class q extends TextView {
    public q(Context context) {
        super(context);
    }
}
