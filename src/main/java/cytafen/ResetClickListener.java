/*
 * On click, clears the adapter's selection and refreshes the list, then has the dialog update its
 * state from that cleared list.
 */
package cytafen;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final AttachmentDialog dialog;

    ResetClickListener(AttachmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.adapter.clearSelection();
        dialog.adapter.refresh();
        dialog.updateState();
    }
}
