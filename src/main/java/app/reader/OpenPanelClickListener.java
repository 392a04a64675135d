/*
 * On click, switches the owner's extensions manager to state 1; the clicked view is not used.
 */
package app.reader;

import android.view.View;

import app.res.drawable.ExtensionsManager;

class OpenPanelClickListener implements View.OnClickListener {
    final ReflowModule owner;

    OpenPanelClickListener(ReflowModule reflowModule) {
        this.owner = reflowModule;
    }

    @Override
    public void onClick(View view) {
        ((ExtensionsManager) this.owner.uiExtensionsManager).setState(1);
    }
}
