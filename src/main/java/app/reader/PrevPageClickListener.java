/*
 * Goes back one page on click after restarting the toolbar hide timer; on the first page, index 0,
 * the click does nothing.
 */
package app.reader;

import android.view.View;

import app.res.drawable.ExtensionsManager;

class PrevPageClickListener implements View.OnClickListener {
    final ReflowModule owner;

    PrevPageClickListener(ReflowModule reflowModule) {
        this.owner = reflowModule;
    }

    @Override
    public void onClick(View view) {
        ((ExtensionsManager) this.owner.uiExtensionsManager).resetHideToolbarsTimer();
        if (this.owner.viewCtrl.getCurrentPage() - 1 >= 0) {
            this.owner.viewCtrl.g();
        }
    }
}
