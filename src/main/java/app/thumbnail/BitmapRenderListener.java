/*
 * Callback receiving a page item, its render task and the rendered bitmap.
 */
package app.thumbnail;

import android.graphics.Bitmap;

public interface BitmapRenderListener {
    void onRendered(PageItem item, BitmapRenderTask task, Bitmap bitmap);
}
