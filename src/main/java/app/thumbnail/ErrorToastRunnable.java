package app.thumbnail;

import com.zaltero.uiextensions.utils.C;

class ErrorToastRunnable implements Runnable {
    final PageOperationCallback outer;
    final String message;

    ErrorToastRunnable(PageOperationCallback outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        // Posted through runOnUiThread, so failures reported off the UI thread still show a
        // message.
        C.a(this.outer.panel.context).a(this.message, 1);
    }
}
