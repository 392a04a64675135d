/*
 * Handles messages on the given Looper and, for message code 121, calls refresh on the host's
 * refreshTarget only when a document is open and the target is set; other messages do nothing.
 */
package app.res.drawable;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RefreshHandler extends Handler {
    final ExtensionsManager host;

    RefreshHandler(ExtensionsManager host, Looper looper) {
        super(looper);
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 121 && this.host.isDocumentOpened() && this.host.refreshTarget != null) {
            this.host.refreshTarget.refresh();
        }
    }
}
