/*
 * Runs a handler's mode dispatch as an l_2 task. e stores the boolean that dispatchByMode returns,
 * and ForwardingCallback passes it with the handler to the caller's callback.
 */
package com.zaltero.uiextensions.annots.common;

import com.zaltero.sdk.l_2;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

public class AnnotTask extends l_2 {
    /**
     * Stays true when handler is null, so the callback then reports success.
     */
    boolean result = true;
    BaseAnnotHandler handler = null;

    public AnnotTask(BaseAnnotHandler baseAnnotHandler, AnnotEditEvent.Callback aCallback) {
        super(new ForwardingCallback(aCallback));
        this.handler = baseAnnotHandler;
    }

    @Override
    protected void e() {
        if (handler != null) {
            this.result = handler.dispatchByMode();
        }
    }

    @Override
    protected boolean m() {
        return super.m();
    }
}
