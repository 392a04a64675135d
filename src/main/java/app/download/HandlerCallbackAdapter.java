/*
 * Turns ProgressListener calls into Messages on the owning BookOpener's handler, with the state in
 * what and the progress in arg1; sendStatus drops its hint.
 */
package app.download;

import android.os.Message;

import app.download.listener.ProgressListener;

class HandlerCallbackAdapter implements ProgressListener {
    final BookOpener owner;

    HandlerCallbackAdapter(BookOpener handler) {
        this.owner = handler;
    }

    @Override
    public void sendProgress(int state, int progress) {
        Message msg = Message.obtain();
        msg.what = state;
        msg.arg1 = progress;
        // owner.handler must already exist; BookOpener.openBook creates it before passing this
        // adapter to loadSo.
        this.owner.handler.sendMessage(msg);
    }

    @Override
    public void sendStatus(int state, String hint) {
        Message msg = Message.obtain();
        msg.what = state;
        this.owner.handler.sendMessage(msg);
    }
}
