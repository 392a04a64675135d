/*
 * Cancels the wrapped LayoutTask and allows its thread to be interrupted when the print framework
 * cancels the layout.
 */
package app.print;

import android.os.CancellationSignal;

class LayoutCancelListener implements CancellationSignal.OnCancelListener {
    final LayoutTask task;

    LayoutCancelListener(LayoutTask task) {
        this.task = task;
    }

    @Override
    public void onCancel() {
        this.task.cancel(true);
    }
}
