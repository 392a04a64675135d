/*
 * Render completion callback. It clears the item's rendering flag on every completion, then
 * forwards the bitmap to the task's listener only when the status is 3 and a listener is set.
 */
package app.thumbnail;

import com.zaltero.sdk.l_2;

class RenderCompleteHandler implements l_2.a_2 {
    final PageItem item;

    RenderCompleteHandler(PageItem item) {
        this.item = item;
    }

    @Override
    public void a(l_2 task) {
        this.item.setRendering(false);
        BitmapRenderTask renderTask = (BitmapRenderTask)task;
        if (renderTask.status == 3 && renderTask.listener != null) {
            renderTask.listener.onRendered(this.item, renderTask, renderTask.bitmap);
        }
    }
}
