/*
 * Finishes a save after signing. It always clears flow.signature; on failure, it deletes the temp
 * file, and on success, it renames the temp file onto the chosen path. If
 * flow.viewCtrl.h(pageIndex) is then true, it drops the selection, undo history and modified flag,
 * leaves pan-zoom mode, and calls viewCtrl.a with the new path. It then notifies the module's path
 * callback and SignFlow.onSignedFileReady; otherwise it resets the flow.
 */
package app.signing.flow;

import app.res.drawable.ExtensionsManager;
import app.reader.ui.PanZoomModule;

import com.zaltero.sdk.pdf.annots.Annot;

import java.io.File;

class SaveSignedFileCallback implements ResultCallback
{
	final SignSaveListener owner;
	final String tempPath;
	final String path;

	SaveSignedFileCallback(SignSaveListener owner, String tempPath, String path)
	{
		this.owner = owner;
		this.tempPath = tempPath;
		this.path = path;
	}

	public void onResult(boolean success)
	{
		owner.flow.signature = null;
		if (!success)
		{
			// When the target did not exist before, tempPath equals path, so a failed run deletes
			// the file at the chosen path itself.
			new File(tempPath).delete();
			return;
		}

		File dest = new File(path);
		File src = new File(tempPath);
		src.renameTo(dest);

		if (owner.flow.viewCtrl.h(owner.flow.pageIndex))
		{
			((ExtensionsManager) owner.flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
			((ExtensionsManager) owner.flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().clearUndoRedo();
			((ExtensionsManager) owner.flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(false);

			// The module is looked up by the name "Pan Zoom Module" and may be absent, hence the
			// null check.
			PanZoomModule panZoom = (PanZoomModule) ((ExtensionsManager) owner.flow.viewCtrl.getUIExtensionsManager()).getModuleByName("Pan Zoom Module");
			if (panZoom != null)
				panZoom.exitPanZoomMode();
			owner.flow.viewCtrl.a(path, null);

			if (((SignatureModule) owner.module).getPathCallback() != null)
				((SignatureModule) owner.module).getPathCallback().onPathSelected(path);

			SignFlow.onSignedFileReady(owner.flow, path);
		}
		else
		{
			owner.flow.reset();
		}
	}
}
