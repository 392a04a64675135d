/*
 * Forwards scroll changes to the search panel only while its content view is VISIBLE, so an
 * invisible or gone panel gets no updates.
 */
package app.reader;

import android.view.View;

import app.module.ScrollCallback;

class ScrollChangeListener implements ScrollCallback {
    final SearchModule owner;

    ScrollChangeListener(SearchModule owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollChanged(View panelView, int sx, int sy, int oldSX, int oldSY) {
        if (owner.searchManager.getContentView().getVisibility() == View.VISIBLE) {
            owner.searchManager.onScrollChanged(panelView, sx, sy, oldSX, oldSY);
        }
    }
}
