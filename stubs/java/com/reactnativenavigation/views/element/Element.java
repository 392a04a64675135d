package com.reactnativenavigation.views.element;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for react-native-navigation's shared element (not served): a view standing for its
 * child during a transition.
 */
public class Element extends View {
    private final View child;

    public Element(Context context, View child) {
        super(context);
        this.child = child;
    }

    public View getChild() {
        return child;
    }
}
