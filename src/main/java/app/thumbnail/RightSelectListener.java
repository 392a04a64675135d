/*
 * Keeps one checked item in a list. A click unchecks the panel's previous right-side choice,
 * checks the clicked item, stores it as rightSelected and asks the adapter to redraw.
 */
package app.thumbnail;

import android.view.View;
import android.widget.AdapterView;

import app.pdf.ui.reader.thumbnail.adapter.ThumbnailListAdapter;

class RightSelectListener implements AdapterView.OnItemClickListener {
    final ThumbnailPanel panel;
    final ThumbnailListAdapter adapter;

    RightSelectListener(ThumbnailPanel panel, ThumbnailListAdapter adapter) {
        this.panel = panel;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ThumbnailListAdapter.ThumbnailListItem item = (ThumbnailListAdapter.ThumbnailListItem) parent.getItemAtPosition(position);
        // Clicking the item that is already chosen skips the uncheck, so it stays checked.
        if (this.panel.rightSelected != item) {
            this.panel.rightSelected.checked = false;
        }

        item.checked = true;
        this.panel.rightSelected = item;
        this.adapter.notifyDataSetChanged();
    }
}
