package app.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.zaltero.sdk.l_2;

/**
 * Renders a page's thumbnail at its fitted size; status 3 when the bitmap is made.
 */
class BitmapRenderTask extends l_2 {
    final PageItem item;
    final BitmapRenderListener listener;
    Bitmap bitmap;
    int status;

    BitmapRenderTask(PageItem item, BitmapRenderListener listener) {
        super(new RenderCompleteHandler(item));
        this.item = item;
        this.listener = listener;
    }

    @Override
    protected void e() {
        Point size = item.getSize();
        bitmap = item.getViewCtrl().renderPage(item.getPageIndex(), size.x, size.y);
        status = bitmap != null ? 3 : 2;
    }
}
