/*
 * Completion callback for applying marked items: whatever the result, it closes the processing
 * dialog, empties the list, disables the action button and reloads starting from page 0.
 */
package norratra;

import app.dialog.LoadingDialog;

import com.zaltero.uiextensions.utils.AnnotEditEvent;

class ApplyFinishedCallback implements AnnotEditEvent.Callback {
    final ConfirmClickListener owner;
    final LoadingDialog dialog;

    ApplyFinishedCallback(ConfirmClickListener owner, LoadingDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResult(AnnotEditEvent result, boolean isSuccess) {
        this.dialog.dismiss();
        this.owner.menuListener.popover.listPanel.refresh();
        this.owner.menuListener.popover.actionButton.setEnabled(false);
        this.owner.menuListener.popover.listPanel.loadPage(0);
    }
}
