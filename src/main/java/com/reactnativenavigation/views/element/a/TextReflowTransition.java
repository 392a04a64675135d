/*
 * Animates text reflow from the source q view to the destination with ReflowTextAnimatorHelper. It
 * applies when D.a differs between the two views, or when J.c returns different points for the two
 * children.
 */
package com.reactnativenavigation.views.element.a;

import android.animation.Animator;
import android.graphics.Point;
import android.widget.TextView;

import com.facebook.react.views.text.q;
import com.reactnativenavigation.e.D;
import com.reactnativenavigation.e.J;
import com.reactnativenavigation.views.element.Element;
import com.shazam.android.widget.text.reflow.ReflowTextAnimatorHelper;

public class TextReflowTransition extends ElementTransition<q> {

    public TextReflowTransition(Element fromElement, Element toElement) {
        super(fromElement, toElement);
    }

    @Override
    protected boolean isAnimatable(q fromView, q toView) {
        Point fromPoint = J.c(fromElement.getChild());
        Point toPoint = J.c(toElement.getChild());
        // Point.equals(x, y) compares coordinates, so text with equal D.a values and identical
        // points is left unanimated.
        return D.a(fromView) != D.a(toView) || !fromPoint.equals(toPoint.x, toPoint.y);
    }

    @Override
    public Animator createAnimator() {
        // Both children are cast to TextView; canAnimate must already have accepted them as q
        // before this runs.
        return new ReflowTextAnimatorHelper.Builder(((TextView)fromElement.getChild()), (TextView)toElement.getChild())
                .a(false)
                .b();
    }
}
