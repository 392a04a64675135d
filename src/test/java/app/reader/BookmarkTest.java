/*
 * Drives BookmarkPanelController through a three-page ReaderBook: marks two pages, opens the list,
 * renames, jumps, deletes one bookmark and clears the rest, checking the panel's views and the
 * bookmark count after each step. ReaderBook.idle() is called after each change whose effect the
 * next asserts read.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.res.drawable.ResourceIds2;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    @Test
    public void marksPagesListsRenamesGoesToDeletesAndClearsThem() throws Exception {
        ReaderBook book = new ReaderBook("one", "two", "three");
        BookmarkPanelController module = (BookmarkPanelController) book.manager.getModuleByName("Bookmark Module");

        book.viewCtrl.g(1);
        module.markItem.getContentView().performClick();
        book.viewCtrl.g(2);
        module.markItem.getContentView().performClick();
        ReaderBook.idle();
        assertTrue(module.markItem.isChecked());
        // Two marks give a count of 2.
        assertEquals(2, book.viewCtrl.getDoc().l());

        module.listItem.getContentView().performClick();
        ListView list = module.contentView.findViewById(ResourceIds2.panel_bookmark_lv);
        assertEquals(2, list.getCount());
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(ResourceIds2.rd_bookmark_item_tv_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(ResourceIds2.fx_dialog_edittext);
        // The default title is one-based: the bookmark at row 1 is named "Page 2" and, below,
        // jumps to page index 1.
        assertEquals("Page 2", name.getText().toString());
        name.setText("");
        // An empty name disables OK.
        assertFalse(rename.findViewById(ResourceIds2.fx_dialog_ok).isEnabled());
        // The newline is dropped on save, leaving "Chapter two".
        name.setText("Chapter\n two");
        rename.findViewById(ResourceIds2.fx_dialog_ok).performClick();
        assertEquals("Chapter two", ((BookmarkPanel.Bookmark) list.getAdapter().getItem(1)).getTitle());

        ReaderBook.waitClick();
        list.performItemClick(null, 1, 1);
        assertEquals(1, book.viewCtrl.getCurrentPage());
        // Choosing a bookmark closes the panel's popup.
        assertFalse(module.popupWindow.isShowing());

        list.getAdapter().getView(0, null, list).findViewById(ResourceIds2.rd_bookmark_item_tv_delete).performClick();
        ReaderBook.idle();
        assertEquals(1, book.viewCtrl.getDoc().l());
        assertEquals("Chapter two", book.viewCtrl.getDoc().c(0).c());
        // The mark stays checked because the remaining bookmark is the one on the current page,
        // index 1.
        assertTrue(module.markItem.isChecked());

        module.contentView.findViewById(ResourceIds2.panel_bookmark_clear).performClick();
        // Clearing asks for confirmation in a dialog; OK confirms it.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds2.fx_dialog_ok).performClick();
        ReaderBook.idle();
        assertEquals(0, book.viewCtrl.getDoc().l());
        assertEquals(0, list.getCount());
        // With no bookmarks left, the empty-list text is shown.
        assertEquals(View.VISIBLE, module.contentView.findViewById(ResourceIds2.panel_nobookmark_tv).getVisibility());
    }
}
