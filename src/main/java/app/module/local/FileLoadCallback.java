/*
 * Turns the end of a document read into message 11012 on the owning LocalModule's handler; the
 * success flag and result string are ignored.
 */
package app.module.local;

import android.os.Message;

import app.pdf.ui.data.local.task.FileTask;

class FileLoadCallback implements FileTask.Callback {
    final LocalModule owner;

    FileLoadCallback(LocalModule localModule) {
        this.owner = localModule;
    }

    @Override
    public void onResult(boolean success, String result) {
        Message message = new Message();
        message.what = 11012;
        this.owner.handler.sendMessage(message);
    }
}
