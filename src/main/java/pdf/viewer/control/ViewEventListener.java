/*
 * Adapts a ViewListener to the view control's page-event interface: each overridden callback
 * passes its arguments unchanged to the listener method for the same event and hands nothing back
 * to the view. The class keeps no state besides the wrapped listener.
 */
package pdf.viewer.control;

import com.zaltero.sdk.PDFViewCtrl;

import app.reader.sdk.pdf.api.ViewListener;

/**
 * Registered with the view for a ViewListener; hands each page event to it by name.
 */
class ViewEventListener implements PDFViewCtrl.i_2 {
    /**
     * Set once in the constructor and read by every callback.
     */
    final ViewListener listener;

    ViewEventListener(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(int pageIndex) {
        listener.onPageVisible(pageIndex);
    }

    @Override
    public void b(int pageIndex) {
        listener.onPageInvisible(pageIndex);
    }

    /**
     * The overloads of a and b differ only in their parameter lists, so the int-pair a forwards an
     * old and a new page while the int-pair b forwards a pending move.
     */
    @Override
    public void a(int oldPage, int newPage) {
        listener.onPageChanged(oldPage, newPage);
    }

    @Override
    public void a() {
        listener.onPageJumped();
    }

    @Override
    public void b(int fromPage, int toPage) {
        listener.onPageWillMove(fromPage, toPage);
    }

    @Override
    public void a(boolean success, int fromPage, int toPage) {
        listener.onPageMoved(success, fromPage, toPage);
    }

    @Override
    public void a(int[] pageIndexes) {
        listener.onPagesWillRemove(pageIndexes);
    }

    @Override
    public void a(boolean success, int[] pageIndexes) {
        listener.onPagesRemoved(success, pageIndexes);
    }

    @Override
    public void a(int[] pageIndexes, int rotation) {
        listener.onPagesWillRotate(pageIndexes, rotation);
    }

    @Override
    public void a(boolean success, int[] pageIndexes, int rotation) {
        listener.onPagesRotated(success, pageIndexes, rotation);
    }

    @Override
    public void a(int pageIndex, int[] range) {
        listener.onPagesWillInsert(pageIndex, range);
    }

    @Override
    public void a(boolean success, int pageIndex, int[] range) {
        listener.onPagesInserted(success, pageIndex, range);
    }
}
