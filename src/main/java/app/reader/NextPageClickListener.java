/*
 * Advances one page on click after restarting the toolbar hide timer; on the last page, where
 * current + 1 equals the page count, the click does nothing.
 */
package app.reader;

import android.view.View;

import app.res.drawable.ExtensionsManager;

class NextPageClickListener implements View.OnClickListener {
    final ReflowModule owner;

    NextPageClickListener(ReflowModule reflowModule) {
        this.owner = reflowModule;
    }

    @Override
    public void onClick(View view) {
        ((ExtensionsManager) this.owner.uiExtensionsManager).resetHideToolbarsTimer();
        if (this.owner.viewCtrl.getCurrentPage() + 1 < this.owner.viewCtrl.getPageCount()) {
            this.owner.viewCtrl.e();
        }
    }
}
