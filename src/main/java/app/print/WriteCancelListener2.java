/*
 * Bridges a print CancellationSignal to its write task, cancelling the task with interruption when
 * the signal fires.
 */
package app.print;

import android.os.CancellationSignal;

class WriteCancelListener2 implements CancellationSignal.OnCancelListener {
    final WriteTask2 task;

    WriteCancelListener2(WriteTask2 task) {
        this.task = task;
    }

    @Override
    public void onCancel() {
        this.task.cancel(true);
    }
}
