package com.zaltero.uiextensions.annots.common;

import com.zaltero.sdk.l_2;
import com.zaltero.uiextensions.utils.x;

class ForwardingCallback implements l_2.a_2 {
    final x.a_2 callback;

    ForwardingCallback(x.a_2 internalCallback) {
        this.callback = internalCallback;
    }

    @Override
    public void a(l_2 event) {
        // The cast assumes that every event reaching here is an AnnotTask, whose constructor
        // installs this listener.
        AnnotTask annotTask = (AnnotTask) event;
        // A null callback turns this into a no-op.
        if (this.callback != null) {
            this.callback.a(annotTask.handler, annotTask.result);
        }
    }
}
