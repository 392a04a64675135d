package lib.os.util.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main thread that hands each message to its callback.
 */
public class MessageHandler extends Handler {
    public MessageHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
