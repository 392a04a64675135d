/*
 * On click, first dismisses any open menu through the viewer's extensions manager, then opens the
 * main frame's more menu.
 */
package app.reader;

import android.view.View;

import app.res.drawable.ExtensionsManager;

class ShowMoreClickListener implements View.OnClickListener {
    final ReflowModule owner;

    ShowMoreClickListener(ReflowModule reflowModule) {
        this.owner = reflowModule;
    }

    @Override
    public void onClick(View view) {
        ((ExtensionsManager) this.owner.viewCtrl.getUIExtensionsManager()).triggerDismissMenu();
        ((ExtensionsManager) this.owner.viewCtrl.getUIExtensionsManager()).getMainFrame().showMoreMenu();
    }
}
