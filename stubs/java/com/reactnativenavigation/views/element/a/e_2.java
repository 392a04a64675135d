package com.reactnativenavigation.views.element.a;

import android.animation.AnimatorListenerAdapter;

/**
 * Stand-in for react-native-navigation's transition listener (scrambled name, not served).
 */
class e_2 extends AnimatorListenerAdapter {
    final ElementTransition<?> transition;

    e_2(ElementTransition<?> transition) {
        this.transition = transition;
    }
}
