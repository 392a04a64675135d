/*
 * Turns a click on an enabled menu entry into a confirmation dialog; disabled entries are ignored.
 * It hides the menu, builds a new DialogView on the attached activity, and wires OK to a
 * ConfirmClickListener that carries the clicked position and Cancel to a CancelClickListener.
 */
package norratra;

import android.content.ContextWrapper;
import android.view.View;
import android.widget.AdapterView;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.StringResources;
import app.dialog.DialogView;

import com.zaltero.uiextensions.utils.ResUtil;

class RedactMenuItemListener implements AdapterView.OnItemClickListener {
    final PopoverWindow popover;

    RedactMenuItemListener(PopoverWindow popover) {
        this.popover = popover;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (((MenuAdapter.MenuItem) adapterView.getItemAtPosition(position)).enabled) {
        	this.popover.menuView.setVisibility(8);
            // getAttachedActivity must return non-null here, because every string lookup uses it.
            ContextWrapper context = ((ExtensionsManager) this.popover.pdfView.getUIExtensionsManager()).getAttachedActivity();
            String title = ResUtil.getString(context.getApplicationContext(), StringResources.fx_string_warning);
            String content = ResUtil.getString(context.getApplicationContext(), StringResources.fx_string_redact_apply_toast);
            // Position 1 switches to the clear title and comment text. Every other position keeps
            // the warning and apply text, and ConfirmClickListener sends any position other than 0
            // to deleteAnnots.
            if (position == 1) {
                title = ResUtil.getString(context.getApplicationContext(), StringResources.hm_clear);
                content = ResUtil.getString(context.getApplicationContext(), StringResources.rd_panel_clear_comment);
            }
            // The new dialog replaces popover.confirmDialog, which the confirm and cancel
            // listeners later dismiss.
            this.popover.confirmDialog = new DialogView(context);
            this.popover.confirmDialog.setTitle(title);
            this.popover.confirmDialog.getPromptTextView().setText(content);
            this.popover.confirmDialog.getExtraView().setVisibility(8);
            this.popover.confirmDialog.getOkButton().setOnClickListener(new ConfirmClickListener(this, position, context));
            this.popover.confirmDialog.getCancelButton().setOnClickListener(new CancelClickListener(this));
            this.popover.confirmDialog.show();
        }
    }
}
