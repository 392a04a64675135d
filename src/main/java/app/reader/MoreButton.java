package app.reader;

import android.view.View;

import app.res.drawable.ExtensionsManager;

/**
 * A tap on the page number opens the page input (state 9).
 */
class MoreButton implements View.OnClickListener {
    final GotoPageModule owner;

    MoreButton(GotoPageModule owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((ExtensionsManager) owner.uiListener).setState(9);
    }
}
