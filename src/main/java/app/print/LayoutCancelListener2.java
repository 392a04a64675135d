/*
 * Bridges a print CancellationSignal to its layout task, cancelling the task with interruption
 * when the signal fires.
 */
package app.print;

import android.os.CancellationSignal;

class LayoutCancelListener2 implements CancellationSignal.OnCancelListener {
    final LayoutTask2 task;

    LayoutCancelListener2(LayoutTask2 task) {
        this.task = task;
    }

    @Override
    public void onCancel() {
        this.task.cancel(true);
    }
}
