/*
 * Adapts a DialogView to View.OnClickListener, so each click on the view calls the dialog's
 * handleClick.
 */
package com.zaltero.uiextensions.annots.common;

import android.view.View;

import app.dialog.DialogView;

final class ClickForwarder implements View.OnClickListener {
    final DialogView callback;

    ClickForwarder(DialogView internalCallback) {
        this.callback = internalCallback;
    }

    @Override
    public void onClick(View v) {
        this.callback.handleClick();
    }
}
