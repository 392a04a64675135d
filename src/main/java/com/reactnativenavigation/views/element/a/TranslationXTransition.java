/*
 * Slides a non-q view horizontally from the source's x position to its own. The offset between the
 * J.c points of the two children is fixed in the constructor, and the animator moves the
 * destination child's translationX from that offset back to 0.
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

public class TranslationXTransition extends ElementTransition<View> {
    /**
     * Computed once at construction, so layout changes made after that are not reflected.
     */
    private final int offsetX;

    public TranslationXTransition(Element fromElement, Element toElement) {
        super(fromElement, toElement);
        Point fromCoords = J.c(fromElement.getChild());
        Point toCoords = J.c(toElement.getChild());
        // Example: source x 120 and destination x 40 give 80, so the view starts 80 units to the
        // right and settles at 0; equal x values give 0, and isAnimatable then returns false.
        offsetX = fromCoords.x - toCoords.x;
    }

    @Override
    protected List<Class> getExcludedClasses() {
        return Collections.<Class>singletonList(q.class);
    }

    @Override
    public boolean isAnimatable(View fromView, View toView) {
        return offsetX != 0;
    }

    @Override
    public Animator createAnimator() {
        return ObjectAnimator.ofFloat(toElement.getChild(), View.TRANSLATION_X, offsetX, 0);
    }
}
