/*
 * Handles the dialog's later button: it clears the parent view that PermissionHandler gave the
 * shared PdfViewHolder, then dismisses the dialog.
 */
package app.reader.ui;

import android.content.DialogInterface;

import app.floatwindow.PdfViewHolder;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final PermissionHandler owner;

    DialogCancelListener(PermissionHandler handler) {
        owner = handler;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        PdfViewHolder.getInstance().setParentView(null);
        arg0.dismiss();
    }
}
