/*
 * Animates the background color of a shared element from the source view's color to the
 * destination's. It applies only when both children are ViewGroups, neither has the exact class q,
 * both backgrounds are e_2 drawables and their a() values differ. It then drives toElement's
 * backgroundColor between the two l_2.a(J.a(...)) values using ColorEvaluator.
 */
package com.reactnativenavigation.views.element.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;

import com.facebook.react.views.text.q;
import com.reactnativenavigation.e.J;
import com.reactnativenavigation.e.l_2;
import com.reactnativenavigation.views.element.Element;

import java.util.Collections;
import java.util.List;

public class BackgroundColorAnimator extends ElementTransition<ViewGroup> {
    public BackgroundColorAnimator(Element fromElement, Element toElement) {
        super(fromElement, toElement);
    }

    @Override
    protected List<Class> getExcludedClasses() {
        // canAnimate compares with getClass(), so only children whose exact class is q are
        // excluded, not subclasses.
        return Collections.<Class>singletonList(q.class);
    }

    @Override
    public boolean isAnimatable(ViewGroup fromView, ViewGroup toView) {
        return fromView.getBackground() instanceof com.facebook.react.views.view.e_2 &&
                toView.getBackground() instanceof com.facebook.react.views.view.e_2 &&
                ((com.facebook.react.views.view.e_2) fromView.getBackground()).a()
                        != ((com.facebook.react.views.view.e_2) toView.getBackground()).a();
    }

    @Override
    public Animator createAnimator() {
        // ObjectAnimator finds a backgroundColor setter on toElement by name at runtime, and that
        // setter receives the double[] values ColorEvaluator returns.
        return ObjectAnimator.ofObject(
                toElement,
                "backgroundColor",
                new ColorEvaluator(),
                l_2.a(J.a(fromElement.getChild())),
                l_2.a(J.a(toElement.getChild())));
    }
}
