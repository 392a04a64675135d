/*
 * Dismisses the dialog it was given when the view is clicked; it changes no controller field, so
 * encryption state stays as it was.
 */
package app.security.encrypt;

import android.view.View;

import app.dialog.DialogView;

class CloseClickListener implements View.OnClickListener {
    final PdfEncryptHelper controller;
    final DialogView dialog;

    CloseClickListener(PdfEncryptHelper controller, DialogView dialog)
    {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
