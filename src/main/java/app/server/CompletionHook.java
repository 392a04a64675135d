/*
 * Abort listener attached to each served response; on abort it passes the server's path and url to
 * the callback's onError.
 */
package app.server;

import org.nanohttpd.protocols.http.response.Response;

class CompletionHook implements Response.AbortListener {
    final RangeResponder parent;

    CompletionHook(RangeResponder parent) {
        this.parent = parent;
    }

    @Override
    public void onAbort() {
        this.parent.server.listener.onError(this.parent.server.path, this.parent.server.url);
    }
}
