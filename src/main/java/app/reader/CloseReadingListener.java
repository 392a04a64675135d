/*
 * Handles a click only by restarting the timer that hides the toolbars, which keeps them on screen
 * after the tap.
 */
package app.reader;

import android.view.View;

import app.res.drawable.ExtensionsManager;

class CloseReadingListener implements View.OnClickListener {
    final SearchPanel owner;

    CloseReadingListener(SearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ((ExtensionsManager) owner.pdfViewCtrl.getUIExtensionsManager()).resetHideToolbarsTimer();
    }
}
