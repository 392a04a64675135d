/*
 * Base for transitions between a source and a destination Element. Subclasses supply isAnimatable
 * and createAnimator, and callers check canAnimate before calling animate. canAnimate reads the
 * view type T from the subclass's generic superclass, requires both children to be instances of T
 * and not of an excluded exact class, and then asks isAnimatable. animate sets the duration from
 * params and attaches an e_2 listener built with this transition.
 */
package com.reactnativenavigation.views.element.a;

import android.animation.Animator;

import com.reactnativenavigation.c.L;
import com.reactnativenavigation.views.element.Element;

import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.List;

public abstract class ElementTransition<T> {
    protected Element fromElement;
    protected Element toElement;

    ElementTransition(Element fromElement, Element toElement) {
        this.fromElement = fromElement;
        this.toElement = toElement;
    }

    protected abstract boolean isAnimatable(T fromView, T toView);

    protected abstract Animator createAnimator();

    /**
     * Works only for a direct subclass that names T concretely, as ElementTransition<ViewGroup>
     * does; with a further-derived or still-generic subclass, the cast to ParameterizedType fails.
     */
    private Class<T> getViewClass() {
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Animator animate(L params) {
        Animator animator = createAnimator()
                .setDuration(params.d.c().intValue());
        animator.addListener(new e_2(this));
        return animator;
    }

    protected List<Class> getExcludedClasses() {
        return Collections.emptyList();
    }

    public boolean canAnimate() {
        Class<T> vC = getViewClass();
        // The checks short-circuit in order, so isAnimatable only receives children already proven
        // to be instances of T, and the unchecked casts cannot fail.
        return vC.isInstance(fromElement.getChild()) &&
                vC.isInstance(toElement.getChild()) &&
                !getExcludedClasses().contains(fromElement.getChild().getClass()) &&
                !getExcludedClasses().contains(toElement.getChild().getClass()) &&
                isAnimatable((T) fromElement.getChild(), (T) toElement.getChild());
    }
}
