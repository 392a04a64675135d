/*
 * The presenter registers itself as the view's listener. save then writes the view's cropped
 * bitmap as a full-quality PNG into a snapshot folder under internal storage, shows the path and
 * closes the view. On failure it shows a toast instead and leaves the view open.
 */
package app.snapshot;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.res.drawable.StringResources;

/**
 * Saves the part of the snapshot the user cropped as a PNG in the app's snapshot folder and says
 * where.
 */
public class SnapshotPresenter implements SnapshotListener {
    private final Context context;
    private final SnapshotView view;

    public SnapshotPresenter(Context context, SnapshotView view) {
        this.context = context;
        this.view = view;
        view.setListener(this);
    }

    @Override
    public void save() {
        File folder = new File(context.getFilesDir(), "snapshot");
        // The name comes from the current milliseconds, so two saves in the same millisecond write
        // to the same file.
        File file = new File(folder, "snapshot_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = view.getCroppedBitmap();
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
                throw new IOException("no image");
        } catch (IOException e) {
            view.showToast(context.getString(StringResources.failed_to_save_snapshot));
            return;
        }
        view.showToast(context.getString(StringResources.the_snapshot_save_path) + file.getPath());
        view.dismiss();
    }
}
