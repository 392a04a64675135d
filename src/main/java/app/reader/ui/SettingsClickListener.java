/*
 * Handles the dialog's turn-on button. It asks the owner module, reached through the
 * PermissionHandler's owner, to request overlay permission for the activity. It then clears the
 * shared holder's parent view and dismisses the dialog.
 */
package app.reader.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.floatwindow.PdfViewHolder;

class SettingsClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final PermissionHandler owner;

    SettingsClickListener(PermissionHandler handler, Activity activity) {
        this.owner = handler;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        PanZoomModule.requestOverlayPermission(owner.owner, activity);
        PdfViewHolder.getInstance().setParentView(null);
        arg0.dismiss();
    }
}
