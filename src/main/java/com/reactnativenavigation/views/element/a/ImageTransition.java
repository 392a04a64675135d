/*
 * Morphs a shared image from source to destination by running two animators together on toElement.
 * One moves clipBounds from the source's drawing rect to the destination's through b_2. The other
 * runs matrixTransform from 0 to 1 while the destination's Drawee hierarchy uses an
 * InterpolatingScaleType built from both views' scale types and bounds. It applies when both
 * children are g_2 and J.a on the two children returns false.
 */
package com.reactnativenavigation.views.element.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;

import com.facebook.drawee.view.DraweeView;
import com.reactnativenavigation.e.J;
import com.reactnativenavigation.views.element.Element;

import com.facebook.drawee.drawable.ScalingUtils;

public class ImageTransition extends ElementTransition<com.facebook.react.views.image.g_2> {

    public ImageTransition(Element fromElement, Element toElement) {
        super(fromElement, toElement);
    }

    /**
     * Casts to DraweeView and GenericDraweeHierarchy, so a child with any other hierarchy type
     * throws ClassCastException here.
     */
    private ScalingUtils.ScaleType getHierarchy2(View fromChild) {
        return ((com.facebook.drawee.generic.GenericDraweeHierarchy) ((DraweeView) fromChild).getHierarchy()).getActualImageScaleType();
    }

    private Animator createBoundsAnimator() {
        Rect startBounds = new Rect();
        // Drawing rects are read when createAnimator runs, so both elements should be laid out by
        // then.
        fromElement.getDrawingRect(startBounds);
        Rect endBounds = new Rect();
        toElement.getDrawingRect(endBounds);
        return ObjectAnimator.ofObject(toElement, "clipBounds", new b_2(), startBounds, endBounds);
    }

    private Animator createMatrixAnimator() {
        // The interpolating scale type is installed on the destination's hierarchy as soon as the
        // animator is built, before it starts, and is given the start and end scale types with
        // their view bounds.
        ScalingUtils.InterpolatingScaleType animatable = new ScalingUtils.InterpolatingScaleType(getHierarchy2(fromElement.getChild()), getHierarchy2(toElement.getChild()), getViewBounds(fromElement.getChild()), getViewBounds(toElement.getChild()));
        ((com.facebook.drawee.generic.GenericDraweeHierarchy) ((DraweeView) toElement.getChild()).getHierarchy()).setActualImageScaleType(animatable);
        return ObjectAnimator.ofFloat(toElement, "matrixTransform", 0, 1);
    }

    @Override
    public boolean isAnimatable(com.facebook.react.views.image.g_2 fromView, com.facebook.react.views.image.g_2 toView) {
        return !J.a(fromElement.getChild(), toElement.getChild());
    }

    @Override
    public Animator createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(createBoundsAnimator(), createMatrixAnimator());
        return animatorSet;
    }

    private Rect getViewBounds(View v) {
        // Bounds start at the origin with the view's current size; for example, a 200 by 100 image
        // gives Rect(0, 0, 200, 100), and a view not yet laid out gives an empty rect.
        return new Rect(0, 0, v.getWidth(), v.getHeight());
    }
}
