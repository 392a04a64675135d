/*
 * These are the calls a listener can make back on the snapshot dialog: show a toast, read the
 * cropped bitmap and close the dialog.
 */
package app.snapshot;

import android.graphics.Bitmap;

import app.snapshot.callback.ResultCallback;

/**
 * 截图视图。
 */
public interface SnapshotView extends ResultCallback<SnapshotListener> {
    void showToast(String content);

    Bitmap getCroppedBitmap();

    void dismiss();
}
