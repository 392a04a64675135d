/*
 * On click, confirms the AttachmentDialog picker's choice only when it has a selection; with
 * nothing selected the click does nothing.
 */
package cytafen;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final AttachmentDialog dialog;

    ConfirmClickListener(AttachmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.picker.hasSelection()) {
            dialog.picker.confirm();
        }
    }
}
