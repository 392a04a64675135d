/*
 * Slides a non-q view vertically from the source's y position to its own. The offset between the
 * J.c points of the two children is fixed in the constructor, and the animator moves the
 * destination child's translationY from that offset back to 0.
 */
package com.reactnativenavigation.views.element.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.View;

import com.facebook.react.views.text.q;
import com.reactnativenavigation.e.J;
import com.reactnativenavigation.views.element.Element;

import java.util.Collections;
import java.util.List;

public class TranslationYTransition extends ElementTransition<View> {
    /**
     * Computed once at construction, so layout changes made after that are not reflected.
     */
    private final int offsetY;

    public TranslationYTransition(Element fromElement, Element toElement) {
        super(fromElement, toElement);
        Point fromCoords = J.c(fromElement.getChild());
        Point toCoords = J.c(toElement.getChild());
        // Example: source y 50 and destination y 300 give -250, so the view starts 250 units
        // higher and settles at 0; equal y values give 0, and isAnimatable then returns false.
        offsetY = fromCoords.y - toCoords.y;
    }

    @Override
    protected List<Class> getExcludedClasses() {
        return Collections.<Class>singletonList(q.class);
    }

    @Override
    public boolean isAnimatable(View fromView, View toView) {
        return offsetY != 0;
    }

    @Override
    public Animator createAnimator() {
        return ObjectAnimator.ofFloat(toElement.getChild(), View.TRANSLATION_Y, offsetY, 0);
    }
}
