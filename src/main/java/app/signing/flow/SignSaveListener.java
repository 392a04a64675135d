/*
 * Handles the save-location dialog for a signed copy. onFileChosen picks a temp path and signs
 * through the SignatureModule's signer, with a SaveSignedFileCallback to finish the save. It signs
 * the drawn bitmap unless the flow holds a signature whose g() is false; in that case, it first
 * gives that signature the bitmap and then signs it. onCancel dismisses the prompt and clears the
 * selection.
 */
package app.signing.flow;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.controls.dialog.file.FileSaveDialog;

import com.zaltero.sdk.pdf.annots.Annot;

import java.io.File;

class SignSaveListener implements FileSaveDialog.SaveFileListener
{
	final SignFlow flow;
	final Module module;

	SignSaveListener(SignFlow flow, Module module)
	{
		this.flow = flow;
		this.module = module;
	}

	public void onFileChosen(String filePath)
	{
		File oldFile = new File(filePath);
		String tempPath = filePath;
		// An existing file is not written directly. For example, a.pdf is signed into
		// a.pdf_tmp.pdf, which replaces it only after success; a new path is written in place.
		if (oldFile.exists())
			tempPath = filePath + "_tmp.pdf";

		SignatureModule signModule = (SignatureModule) module;
		SignatureSigner signer = signModule.getSigner();
		ResultCallback cb = new SaveSignedFileCallback(this, tempPath, filePath);
		if (flow.signature == null || flow.signature.g())
		{
			signer.signBitmapAsync(tempPath, flow.imagePath, flow.signBitmap, flow.signRect, flow.pageIndex, cb);
		}
		else
		{
			try
			{
				flow.signature.a(flow.signBitmap);
				signer.signSignatureAsync(tempPath, flow.imagePath, flow.signature, flow.signRect, flow.pageIndex, true, cb);
			}
			catch (com.zaltero.sdk.b_2 e)
			{
				// If handing the bitmap to the signature throws, no signing starts and
				// SaveSignedFileCallback is never called, so flow.signature stays set.
				e.printStackTrace();
			}
		}
	}

	public void onCancel()
	{
		flow.signDialogHelper.dismiss();
		((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
	}
}
