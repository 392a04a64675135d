/*
 * Timer task that BookmarkNameWatcher schedules at 5000 ms. It cancels the warning toast and then
 * the timer itself, which also stops the repeating ToastRepeatTask on that timer.
 */
package app.reader;

import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

class ToastCancelTask extends TimerTask {
    final BookmarkNameWatcher owner;
    final Timer timer;
    final Toast toast;

    ToastCancelTask(BookmarkNameWatcher bookmarkNameWatcher, Toast toast, Timer timer) {
        this.owner = bookmarkNameWatcher;
        this.toast = toast;
        this.timer = timer;
    }

    public void run() {
        this.toast.cancel();
        this.timer.cancel();
    }
}
