/*
 * Callback that takes a boolean flag and three values of any types.
 */
package com.zaltero.uiextensions.annots.common;

public interface TripleCallback<T1, T2, T3> {
    void accept(boolean bool, T1 t, T2 t2, T3 t3);
}
