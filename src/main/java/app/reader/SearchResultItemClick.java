/*
 * Jumps to the tapped bookmark's index through viewCtrl.g and dismisses the popup if it is
 * showing.
 */
package app.reader;

import android.view.View;
import android.widget.AdapterView;

import com.zaltero.uiextensions.utils.UiHelper;

class SearchResultItemClick implements AdapterView.OnItemClickListener {
    final BookmarkPanelController owner;

    SearchResultItemClick(BookmarkPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored while UiHelper.isDoubleClick() returns true.
        if (UiHelper.isDoubleClick())
            return;
        // position indexes the adapter directly, so adapter order decides which bookmark is used.
        BookmarkPanel.Bookmark bookmark = (BookmarkPanel.Bookmark) owner.bookmarkSupport.getAdapter().getItem(position);
        owner.viewCtrl.g(bookmark.getIndex());
        if (owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        }
    }
}
