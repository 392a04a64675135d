/*
 * updateLayout takes the view's current left, top and size as the start; each animation step lays
 * the view out at the linearly interpolated bounds.
 */
package com.facebook.react.uimanager.layoutanimation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Stand-in for React Native's update animation (not served): the view moves and resizes from its
 * layout to the new one.
 */
class UpdateAnimationImpl extends LayoutAnimationBase {
    @Override
    Animation create(View view, int x, int y, int width, int height) {
        return new LayoutMove(view, x, y, width, height);
    }

    static class LayoutMove extends Animation implements AnimatedLayout {
        private final View view;
        private int fromX, fromY, fromWidth, fromHeight, toX, toY, toWidth, toHeight;

        LayoutMove(View view, int x, int y, int width, int height) {
            this.view = view;
            updateLayout(x, y, width, height);
        }

        @Override
        public void updateLayout(int x, int y, int width, int height) {
            fromX = view.getLeft();
            fromY = view.getTop();
            fromWidth = view.getWidth();
            fromHeight = view.getHeight();
            toX = x;
            toY = y;
            toWidth = width;
            toHeight = height;
        }

        @Override
        protected void applyTransformation(float t, Transformation transformation) {
            int x = fromX + Math.round((toX - fromX) * t);
            int y = fromY + Math.round((toY - fromY) * t);
            view.layout(x, y, x + fromWidth + Math.round((toWidth - fromWidth) * t), y + fromHeight + Math.round((toHeight - fromHeight) * t));
        }
    }
}
