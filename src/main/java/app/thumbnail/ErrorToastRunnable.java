/*
 * Runnable posted to the UI thread that shows a toast with the given message, using the panel
 * context reached through the page operation callback.
 */
package app.thumbnail;

import com.velvalix.frame.diandu.view.ToastUtil;

class ErrorToastRunnable implements Runnable {
    final PageOperationCallback outer;
    final String message;

    ErrorToastRunnable(PageOperationCallback outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.makeToastWithDuration(this.outer.panel.context, this.message, 1).show();
    }
}
