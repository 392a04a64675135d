/*
 * Switches reflow on and off through the reflow module. It checks the view control's layout mode,
 * zoom, reflow picture mode and page, along with the bar's items and the bookmark mark. Leaving
 * reflow gives the pages back their layout mode 1 and the zoom they had before.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflowTest {
    @Test
    public void reflowZoomsTheTextTogglesPicturesTurnsPagesAndGoesBack() throws Exception {
        ReaderBook book = new ReaderBook("first page text", "second page text");
        ReflowModule module = (ReflowModule) book.manager.getModuleByName("Reflow Module");

        module.setReflowActive(true);
        assertEquals(2, book.viewCtrl.getPageLayoutMode());
        assertEquals(View.VISIBLE, module.reflowBar.getContentView().getVisibility());
        // Zoom-out is disabled when reflow starts, at the lowest reflow zoom.
        assertFalse(module.zoomOutItem.getContentView().isEnabled());

        // Twelve clicks end at 8 and no higher, so 8 is the cap, and zoom-in is then disabled.
        for (int i = 0; i < 12; i++)
            module.zoomInItem.getContentView().performClick();
        assertEquals(8f, book.viewCtrl.getZoom(), 0);
        assertFalse(module.zoomInItem.getContentView().isEnabled());
        module.zoomOutItem.getContentView().performClick();
        // One step down from 8 gives 6.4, that is 8 × 0.8.
        assertEquals(6.4f, book.viewCtrl.getZoom(), 0.001);

        module.pictureItem.getContentView().performClick();
        assertEquals(1, book.viewCtrl.getReflowMode());
        module.pictureItem.getContentView().performClick();
        assertEquals(0, book.viewCtrl.getReflowMode());

        // The listener is called directly with a null view, which it does not use, and reflow
        // moves to page index 1.
        new NextPageClickListener(module).onClick(null);
        assertEquals(1, book.viewCtrl.getCurrentPage());
        // The mark item bookmarks the current reflow page in the bookmark module. idle lets that
        // finish before isPageMarked and the checked state are read.
        module.markItem.getContentView().performClick();
        ReaderBook.idle();
        assertTrue(((BookmarkPanelController) book.manager.getModuleByName("Bookmark Module")).isPageMarked(1));
        assertTrue(module.markItem.isChecked());

        // Setting state 1 ends reflow and restores layout mode 1 and zoom 1.
        book.manager.setState(1);
        assertFalse(module.isReflowActive());
        assertEquals(1, book.viewCtrl.getPageLayoutMode());
        assertEquals(1f, book.viewCtrl.getZoom(), 0);
    }

    @Test
    public void leavingReflowPutsBackTheZoomThePagesHad() throws Exception {
        ReaderBook book = new ReaderBook("first page text");
        ReflowModule module = (ReflowModule) book.manager.getModuleByName("Reflow Module");
        // Zoom 2, set before reflow, comes back after leaving it, so the module keeps the zoom
        // from before reflow.
        book.viewCtrl.setZoom(2);

        module.setReflowActive(true);
        module.setReflowActive(false);

        assertEquals(2f, book.viewCtrl.getZoom(), 0);
    }
}
