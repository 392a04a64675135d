/*
 * Dialog button handler whose press does nothing here, leaving any response to the dialog itself.
 */
package com.velvalix.frame.diandu.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final PRViewActivity activity;

    NoOpDialogListener(PRViewActivity pRViewActivity) {
        this.activity = pRViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
