/*
 * On click, reads CatalogAdapter2's item at the stored position from its current list and passes
 * it to the adapter's listener only if that item is not marked.
 */
package app.ui.adapter;

import android.view.View;

import com.velvalix.frame.diandu.bean.SentenceItem;

class ReadItemClickListener implements View.OnClickListener {
    final CatalogAdapter2 adapter;
    final int position;

    ReadItemClickListener(CatalogAdapter2 catalogAdapter2, int p) {
        this.adapter = catalogAdapter2;
        this.position = p;
    }

    @Override
    public void onClick(View view) {
        SentenceItem item = adapter.items.get(position);
        if (!item.isMarked()) {
            adapter.listener.onItemClick(adapter.items.get(position));
        }
    }
}
