/*
 * Acts on a task's outcome for the manager: success retries opening docPath through pdfViewCtrl.a,
 * failure ends the open as canceled.
 */
package app.res.drawable;

import com.zaltero.uiextensions.utils.TaskCallback;

class DialogResultCallback implements TaskCallback<Void, Void, Void> {
	final DialogHelper owner;
	DialogResultCallback(DialogHelper dialogHelper) {
		this.owner = dialogHelper;
	}

    @Override
    public void onResult(boolean success, Void params, Void progress, Void result) {
        if (success) {
			// Passes null where the copy-text click path passes the entered bytes.
			this.owner.manager.pdfViewCtrl.a(this.owner.manager.docPath, null);
        } else {
			this.owner.manager.openCanceled = true;
			this.owner.manager.finishOpen();
        }
    }
}
