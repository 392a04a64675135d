/*
 * Runnable posted by MainThreadDispatcher.postSuccess. When the main-thread Handler runs it, it
 * hands its result object to the LoadCallback's onResult.
 */
package app.net.request;

import app.callback2.LoadCallback;

class SuccessTask implements Runnable {
    final MainThreadDispatcher owner;
    final LoadCallback callback;
    final Object data;

    SuccessTask(MainThreadDispatcher owner, LoadCallback callback, Object data) {
        this.owner = owner;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        this.callback.onResult(this.data);
    }
}
