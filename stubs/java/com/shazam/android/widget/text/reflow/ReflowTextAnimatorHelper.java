package com.shazam.android.widget.text.reflow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.TextView;

/**
 * Stand-in for the text reflow animator (not served): a plain fade-in of the target text.
 * a(boolean) = debug drawing (none here), b() = build.
 */
public class ReflowTextAnimatorHelper {
    public static class Builder {
        private final TextView target;

        public Builder(TextView source, TextView target) {
            this.target = target;
        }

        public Builder a(boolean debug) {
            return this;
        }

        public Animator b() {
            return ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        }
    }
}
