/*
 * Timer task that shows the name-length warning toast each time it runs; BookmarkNameWatcher
 * schedules it at 0 ms and every 3000 ms after that.
 */
package app.reader;

import android.widget.Toast;

import java.util.TimerTask;

class ToastRepeatTask extends TimerTask {
    final BookmarkNameWatcher owner;
    final Toast toast;

    ToastRepeatTask(BookmarkNameWatcher bookmarkNameWatcher, Toast toast) {
        this.owner = bookmarkNameWatcher;
        this.toast = toast;
    }

    public void run() {
        this.toast.show();
    }
}
