/*
 * Exercises the page-navigation module on small generated books. It covers a page typed into its
 * input, the back and forward arrows around a jump, rejection of out-of-range or non-numeric
 * input, and the toolbar's previous and next buttons. Numbers on screen are 1-based, while
 * getCurrentPage is 0-based.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.res.drawable.ResourceIds2;

@RunWith(RobolectricTestRunner.class)
public class GotoPageTest {
    @Test
    public void aTypedPageIsShownInTheIndicatorAndTheArrowsGoBackAndForth() throws Exception {
        ReaderBook book = new ReaderBook("1", "2", "3", "4", "5");
        GotoPageModule module = (GotoPageModule) book.manager.getModuleByName("Page Navigation Module");
        assertEquals("1", module.currentPageText.getText().toString());
        assertEquals("/5", module.totalPagesText.getText().toString());

        // Tapping the indicator moves the manager to state 9 and attaches the input field to the
        // view tree.
        module.pageNumberLayout.performClick();
        assertEquals(9, book.manager.getState());
        assertNotNull(module.pageInputEdit.getParent());
        // "4/5" lands on page 4 (index 3), so only the number before the slash decides the jump.
        module.pageInputEdit.setText("4/5");
        // Without the pause, the go button's click could be dropped by the fast-double-click
        // guard.
        ReaderBook.waitClick();
        book.manager.getContentView().findViewById(ResourceIds2.rd_gotopage_togo_iv).performClick();

        assertEquals(3, book.viewCtrl.getCurrentPage());
        assertEquals(1, book.manager.getState());
        assertEquals("4", module.currentPageText.getText().toString());
        assertEquals(View.VISIBLE, module.prevButton.getVisibility());
        // The back arrow returns to index 0, the page the jump started from, not index 2. The
        // forward arrow then goes back to index 3.
        module.prevButton.performClick();
        assertEquals(0, book.viewCtrl.getCurrentPage());
        module.nextButton.performClick();
        assertEquals(3, book.viewCtrl.getCurrentPage());
    }

    @Test
    public void aPageOutOfRangeShowsTheRangeAndStaysOnThePage() throws Exception {
        ReaderBook book = new ReaderBook("1", "2", "3");
        GotoPageModule module = (GotoPageModule) book.manager.getModuleByName("Page Navigation Module");
        module.pageNumberLayout.performClick();

        // 0 and 4 lie outside 1-3 and x is not a number. Each gives the same range toast, and none
        // of them moves the page or leaves state 9.
        for (String typed : new String[]{"0", "4", "x"}) {
            module.pageInputEdit.setText(typed);
            module.jumpToInputPage();
            assertEquals("Enter a page number (1-3)",
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(ResourceIds2.rd_gotopage_toast_tv)).getText().toString());
        }
        assertEquals(0, book.viewCtrl.getCurrentPage());
        assertEquals(9, book.manager.getState());
    }

    @Test
    public void theNavigationBarTurnsPagesAndStopsAtTheEnds() throws Exception {
        ReaderBook book = new ReaderBook("1", "2");
        // Child 1 of the toolbar's content view holds the previous button at position 0 and the
        // next button at position 1.
        ViewGroup center = (ViewGroup) ((ViewGroup) book.manager.getMainFrame().getToolbar().getContentView()).getChildAt(1);
        View prev = center.getChildAt(0), next = center.getChildAt(1);
        // On the first page, previous starts disabled. After a move to the last of two pages, next
        // is disabled instead.
        assertEquals(false, prev.isEnabled());

        ReaderBook.waitClick();
        next.performClick();
        assertEquals(1, book.viewCtrl.getCurrentPage());
        assertEquals(false, next.isEnabled());
        ReaderBook.waitClick();
        prev.performClick();
        assertEquals(0, book.viewCtrl.getCurrentPage());
        assertEquals(true, next.isEnabled());
    }
}
