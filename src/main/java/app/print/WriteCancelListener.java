/*
 * Cancels the wrapped WriteTask and allows its thread to be interrupted when the print framework
 * cancels the write.
 */
package app.print;

import android.os.CancellationSignal;

class WriteCancelListener implements CancellationSignal.OnCancelListener {
    final WriteTask task;

    WriteCancelListener(WriteTask task) {
        this.task = task;
    }

    @Override
    public void onCancel() {
        this.task.cancel(true);
    }
}
