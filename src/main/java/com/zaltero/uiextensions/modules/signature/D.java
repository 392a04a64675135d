package com.zaltero.uiextensions.modules.signature;

/**
 * The signature editor; a_2 is told when it is done.
 */
public class D {
    public interface a_2 {
        void a();
    }
}
