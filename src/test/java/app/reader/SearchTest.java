/*
 * Runs the search module against generated books. A keyword is typed into the panel's edit text
 * and sent with an Enter key, then the hit count, the per-page result list, the painted hit
 * rectangles and the whole-word and match-case options are checked. By default, matching ignores
 * case and also finds the word inside longer words.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrevio.clickread.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.drawable.ResourceIds2;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SearchPanel search(ReaderBook book, String keyword) {
        // The Enter key down starts the search, and idle lets the results reach the panel before
        // it is returned.
        SearchPanel panel = ((SearchModule) book.manager.getModuleByName("Search Module")).searchManager;
        panel.searchEditText.setText(keyword);
        panel.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ReaderBook.idle();
        return panel;
    }

    private String count(SearchPanel panel) {
        return ((TextView) panel.rootView.findViewById(ResourceIds2.search_curpage_count)).getText().toString();
    }

    @Test
    public void theSearchButtonFindsTheHitsOfEachPageAndATappedHitIsShownAndPainted() throws Exception {
        // "apple" occurs once on page 1, never on page 2, and three times on page 3 (apple,
        // pineapple, APPLE). That gives Found: 4 spread over two pages.
        ReaderBook book = new ReaderBook("Apple pie", "no fruit here", "an apple, a pineapple and an APPLE");
        SearchModule module = (SearchModule) book.manager.getModuleByName("Search Module");
        ReaderBook.waitClick();
        module.searchItem.getContentView().performClick();
        assertEquals(View.VISIBLE, module.searchManager.getContentView().getVisibility());
        assertEquals(3, book.manager.getState());

        SearchPanel panel = search(book, "apple");

        assertEquals("Found: 4", count(panel));
        assertEquals(2, panel.tagList.size());
        // The list is given a size so its adapter rows can be built and clicked.
        ListView list = panel.rootView.findViewById(R.id.rd_search_lv_center);
        list.measure(800, 1600);
        list.layout(0, 0, 800, 1600);
        // Rows are a page header followed by its hits: 0 is page 1's header, 1 its hit, 2 the
        // header "Page 3 (3)", and 3 to 5 its hits. Position 4 is therefore page 3's second hit.
        assertEquals("Page 3 (3)", ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());
        list.performItemClick(null, 4, 4);
        assertEquals(2, book.viewCtrl.getCurrentPage());
        assertEquals(2, panel.searchPageIndex);
        // Only the tapped hit is painted: page 3 has three hits but one rectangle with width.
        assertEquals(1, panel.searchRects.size());
        assertTrue(panel.searchRects.get(0).width() > 0);

        // Cancel returns the manager to state 1 and detaches the panel's root view.
        panel.rootView.findViewById(ResourceIds2.top_bt_cancel).performClick();
        assertEquals(1, book.manager.getState());
        assertEquals(null, panel.rootView.getParent());
    }

    @Test
    public void matchCaseAndWholeWordNarrowTheSearchAndAMissingWordFindsNothing() throws Exception {
        ReaderBook book = new ReaderBook("Apple pie", "an apple, a pineapple and an APPLE");
        SearchPanel panel = search(book, "apple");
        assertEquals("Found: 4", count(panel));
        // The popup is built and stored on the panel so its option rows can be clicked without
        // showing it.
        panel.settingsPopup = panel.createSettingsPopup();

        // Whole words drops the hit inside pineapple, so 4 becomes 3. Adding match case keeps only
        // the lowercase whole-word apple on page index 1, which gives 1. Both options stay on for
        // the later search.
        panel.settingsPopup.getContentView().findViewById(ResourceIds2.rela_search_whole_words).performClick();
        ReaderBook.idle();
        assertEquals("Found: 3", count(panel));
        panel.settingsPopup.getContentView().findViewById(ResourceIds2.rela_search_case_sensitive).performClick();
        ReaderBook.idle();
        assertEquals("Found: 1", count(panel));
        assertEquals(1, panel.resultList.get(0).pageIndex);

        // With no hit, the display list is empty and searchPageIndex is -1.
        search(book, "zebra");
        assertEquals("Found: 0", count(panel));
        assertTrue(panel.displayList.isEmpty());
        assertEquals(-1, panel.searchPageIndex);
        assertNotNull(panel);
    }
}
