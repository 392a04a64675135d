/*
 * Adapts the l_2.a_2 interface to AnnotEditEvent.Callback and passes on the AnnotTask's handler
 * and result.
 */
package com.zaltero.uiextensions.annots.common;

import com.zaltero.sdk.l_2;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

class ForwardingCallback implements l_2.a_2 {
    final AnnotEditEvent.Callback callback;

    ForwardingCallback(AnnotEditEvent.Callback internalCallback) {
        this.callback = internalCallback;
    }

    @Override
    public void a(l_2 event) {
        // AnnotTask passes this instance to its own super constructor, so the event is expected to
        // be that AnnotTask.
        AnnotTask annotTask = (AnnotTask) event;
        // With a null callback, completion does nothing.
        if (this.callback != null) {
            this.callback.onResult(annotTask.handler, annotTask.result);
        }
    }
}
