/*
 * Opens a confirmation dialog for clearing the controller's reading bookmarks. The dialog is kept
 * in the controller's clearDialog field, so the confirm and cancel listeners, which reach the
 * controller through this listener, can dismiss it.
 */
package app.reader;

import android.app.Activity;
import android.view.View;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.StringResources;
import app.dialog.DialogView;

class BookmarkPanelClickListener implements View.OnClickListener {
    final BookmarkPanelController owner;

    BookmarkPanelClickListener(BookmarkPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The dialog needs an activity to host it, so without an extensions manager or an attached
        // activity the click is ignored.
        if (owner.pdfViewCtrl.getUIExtensionsManager() == null) {
            return;
        }

        Activity act = ((ExtensionsManager) owner.pdfViewCtrl.getUIExtensionsManager()).getAttachedActivity();
        if (act == null) {
            return;
        }

        owner.clearDialog = new DialogView(act);
        owner.clearDialog.setTitle(owner.context.getApplicationContext().getString(StringResources.hm_clear));
        owner.clearDialog.getPromptTextView().setText(owner.context.getApplicationContext().getString(StringResources.rd_panel_clear_readingbookmarks));
        // The dialog is used as a plain yes/no prompt, so its input field is hidden.
        owner.clearDialog.getInputEditText().setVisibility(View.GONE);
        owner.clearDialog.getOkButton().setOnClickListener(new ClearBookmarksConfirmListener(this));
        owner.clearDialog.getCancelButton().setOnClickListener(new CancelClickListener(this));
        owner.clearDialog.show();
    }
}
