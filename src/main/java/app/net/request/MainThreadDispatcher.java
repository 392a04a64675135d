/*
 * Moves callback delivery onto the main thread. The Handler is bound to the context's main looper,
 * and postError and postSuccess wrap the callback in an ErrorTask or a SuccessTask and post it.
 * LoadCallback methods therefore run on that thread, whichever thread made the call.
 */
package app.net.request;

import android.content.Context;
import android.os.Handler;

import app.callback2.LoadCallback;

public abstract class MainThreadDispatcher<T> {
    public Handler handler;

    public MainThreadDispatcher(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    public void postError(int code, String error, LoadCallback callback) {
        this.handler.post(new ErrorTask(this, callback, code, error));
    }

    /**
     * The method's own type parameter hides the class's T, so a result of any type is accepted.
     */
    public <T> void postSuccess(T result, LoadCallback callback) {
        this.handler.post(new SuccessTask(this, callback, result));
    }
}
