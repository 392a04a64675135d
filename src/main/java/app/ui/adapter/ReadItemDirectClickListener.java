/*
 * Passes the item captured at construction to CatalogAdapter2's listener on every click, without
 * reading the adapter's list or checking a mark.
 */
package app.ui.adapter;

import android.view.View;

import com.velvalix.frame.diandu.bean.SentenceItem;

class ReadItemDirectClickListener implements View.OnClickListener {
    final CatalogAdapter2 adapter;
    final SentenceItem item;

    ReadItemDirectClickListener(CatalogAdapter2 catalogAdapter2, SentenceItem sentenceItem) {
        this.adapter = catalogAdapter2;
        this.item = sentenceItem;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(item);
    }
}
