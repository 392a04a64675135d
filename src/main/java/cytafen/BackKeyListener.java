/*
 * Closes the AttachmentDialog's file picker when the back key arrives; onKey returns true for
 * every key, so the dialog treats all key events as handled.
 */
package cytafen;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final AttachmentDialog dialog;

    BackKeyListener(AttachmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.pickerDialog.dismiss();
        }
        return true;
    }
}
