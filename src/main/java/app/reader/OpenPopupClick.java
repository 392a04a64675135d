package app.reader;

import android.view.View;

import app.res.drawable.ExtensionsManager;

/**
 * A tap beside the input bar closes it, as Back does.
 */
class OpenPopupClick implements View.OnClickListener {
    final GotoPageModule owner;

    OpenPopupClick(GotoPageModule owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.hasNavigated = true;
        ((ExtensionsManager) owner.uiListener).setState(owner.pageStep);
    }
}
