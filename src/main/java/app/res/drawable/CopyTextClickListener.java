/*
 * On click, closes the dialog and its keyboard, then passes the typed text as bytes to
 * pdfViewCtrl.a with the manager's docPath; it sets no manager flags.
 */
package app.res.drawable;

import android.view.View;

import com.zaltero.uiextensions.utils.UiHelper;

import app.dialog.DialogView;

class CopyTextClickListener implements View.OnClickListener {
    final DialogHelper owner;
    final DialogView dialog;

    CopyTextClickListener(DialogHelper dialogHelper, DialogView dialogView) {
        this.owner = dialogHelper;
        this.dialog = dialogView;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        UiHelper.hideKeyboardOf(this.dialog.getInputEditText());
        // getBytes uses the platform default charset, so an entered abc becomes three bytes.
        String str = this.dialog.getInputEditText().getText().toString();

        // reopen the document with the entered password
        this.owner.manager.pdfViewCtrl.a(this.owner.manager.docPath, str.getBytes());
    }
}
