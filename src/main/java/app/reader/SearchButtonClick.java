/*
 * Opens search from the toolbar button. It installs a fresh SearchCloseCallback tied to this
 * click's manager, then launches and shows the search view.
 */
package app.reader;

import android.view.View;

import com.zaltero.uiextensions.utils.UiHelper;

import app.res.drawable.ExtensionsManager;

class SearchButtonClick implements View.OnClickListener {
    final SearchModule owner;
    final ExtensionsManager uiExtensionsManager;

    SearchButtonClick(SearchModule owner, ExtensionsManager uiExtensionsManager) {
        this.owner = owner;
        this.uiExtensionsManager = uiExtensionsManager;
    }

    @Override
    public void onClick(View v) {
        // When UiHelper.isDoubleClick() returns true the click is ignored.
        if (UiHelper.isDoubleClick()) return;
        // The close listener is set before showing, so a close restores state through this
        // object's manager.
        owner.searchManager.setCloseListener(new SearchCloseCallback(this));
        owner.searchManager.launchSearchView();
        owner.searchManager.show();
    }
}
