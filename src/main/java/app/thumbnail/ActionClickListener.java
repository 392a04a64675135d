/*
 * Click handler that forwards every click, whatever view was clicked, to the DialogView given at
 * construction by calling its performAction.
 */
package app.thumbnail;

import android.view.View;

import app.dialog.DialogView;

class ActionClickListener implements View.OnClickListener {
    final ThumbnailPanel panel;
    final DialogView action;

    ActionClickListener(ThumbnailPanel panel, DialogView action) {
        this.panel = panel;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        this.action.performAction();
    }
}
