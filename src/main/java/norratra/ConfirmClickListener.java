/*
 * OK handler for the confirmation dialog. Index 0 applies the marked items behind a processing
 * dialog that ApplyFinishedCallback dismisses, and any other index deletes the selected
 * annotations through deleteAnnots. The confirmation dialog is dismissed in both cases.
 */
package norratra;

import android.content.Context;
import android.view.View;

import app.res.drawable.StringResources;
import app.dialog.LoadingDialog;

import com.zaltero.uiextensions.utils.ResUtil;

class ConfirmClickListener implements View.OnClickListener {
    final RedactMenuItemListener menuListener;
    final int index;
    final Context context;

    ConfirmClickListener(RedactMenuItemListener redactMenuItemListener, int index, Context context) {
        this.menuListener = redactMenuItemListener;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (this.index == 0) {
        	// The action button stays disabled, because ApplyFinishedCallback disables it again
        	// after reloading.
        	this.menuListener.popover.actionButton.setEnabled(false);
            LoadingDialog dialog = new LoadingDialog(this.context, ResUtil.getString(context.getApplicationContext(), StringResources.fx_string_processing));
            dialog.show();
            this.menuListener.popover.listPanel.deleteMarked(new ApplyFinishedCallback(this, dialog));
        } else {
        	this.menuListener.popover.listPanel.deleteAnnots();
        }
        this.menuListener.popover.confirmDialog.dismiss();
    }
}
