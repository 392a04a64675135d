/*
 * Paints a finished page render into the thumbnail of the view holder now showing that page,
 * stores the result on the page item and reports the task done to the adapter.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

class BitmapRenderHandler implements BitmapRenderListener {
    final ThumbnailAdapter.ThumbnailViewHolder holder;
    final int position;

    BitmapRenderHandler(ThumbnailAdapter.ThumbnailViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onRendered(PageItem item, BitmapRenderTask task, Bitmap bitmap) {
        // The holder is looked up by item because the constructor's holder may since have been
        // rebound to another page.
        ThumbnailAdapter.ThumbnailViewHolder targetHolder = holder.adapter.holderCache.find(item);
        // Without a bitmap or a holder, onPageRendered is skipped too.
        if (bitmap != null && targetHolder != null) {
            Bitmap bitmapCanvas = targetHolder.getBitmap();
            Canvas canvas = new Canvas(bitmapCanvas);
            canvas.drawBitmap(bitmap, null, item.getBounds(), new Paint());
            item.setThumbnail(Bitmap.createBitmap(bitmapCanvas));
            holder.adapter.drawPage(canvas, position);
            targetHolder.applyChanges();
            holder.adapter.updateItem(item, true);
            holder.adapter.onPageRendered(task);
        }
    }
}
