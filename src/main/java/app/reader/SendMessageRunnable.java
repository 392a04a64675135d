/*
 * Posts message 100 to GotoPageModule's handler each time it runs, so that handler's code runs on
 * the handler's looper.
 */
package app.reader;

import android.os.Message;

class SendMessageRunnable implements Runnable {
    final GotoPageModule owner;

    SendMessageRunnable(GotoPageModule subItemClickHandler) {
        this.owner = subItemClickHandler;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 100;
        this.owner.handler.sendMessage(message);
    }
}
