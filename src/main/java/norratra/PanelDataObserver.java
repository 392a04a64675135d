/*
 * Keeps the list adapter in step with page removals, moves and a third kind of page event.
 */
package norratra;

import com.zaltero.uiextensions.utils.PageEventAdapter;

class PanelDataObserver extends PageEventAdapter {
    final PopoverWindow popover;

    PanelDataObserver(PopoverWindow popover) {
        this.popover = popover;
    }

    @Override
    public void a(boolean type, int[] indices) {
        // Each index is shifted by the number of pages already handled, so each removal uses the
        // index left after the earlier removals. For ascending input 2 and 5, this sends 2 and
        // then 4.
        for (int i = 0; i < indices.length; i++) {
        	this.popover.listPanel.getAdapter().onPageRemoved(type, indices[i] - i);
        }
    }

    @Override
    public void a(boolean type, int positionStart, int itemCount) {
    	this.popover.listPanel.getAdapter().onPageMoved(type, positionStart, itemCount);
    }

    @Override
    public void a(boolean type, int position, int[] pageIndexes) {
    	// This event rebuilds the list from scratch and reloads starting from page 0.
    	this.popover.listPanel.refresh();
    	this.popover.listPanel.loadPage(0);
    }
}
