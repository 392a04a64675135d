/*
 * When a thumbnail drag ends, asks the panel's adapter to commit the new page order.
 */
package app.thumbnail;

class DragEndHandler implements ThumbnailDragHelper.DragEndListener {
    final ThumbnailPanel panel;

    DragEndHandler(ThumbnailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDragEnd() {
        this.panel.adapter.commitOrder();
    }
}
