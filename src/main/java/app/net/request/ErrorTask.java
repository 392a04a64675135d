/*
 * Runnable posted by MainThreadDispatcher.postError. When the main-thread Handler runs it, it
 * passes the error code and message to the LoadCallback's onPageLoaded.
 */
package app.net.request;

import app.callback2.LoadCallback;

class ErrorTask implements Runnable {
    final MainThreadDispatcher owner;
    final LoadCallback callback;
    final int code;
    final String error;

    ErrorTask(MainThreadDispatcher owner, LoadCallback callback, int code, String error) {
        this.owner = owner;
        this.callback = callback;
        this.code = code;
        this.error = error;
    }

    @Override
    public void run() {
        this.callback.onPageLoaded(this.code, this.error);
    }
}
