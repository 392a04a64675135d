package com.zaltero.uiextensions.modules.signature;

/**
 * The signature editor; its DoneListener is told when it is done.
 */
public class SignatureEditor {
    public interface DoneListener {
        void onDone();
    }
}
