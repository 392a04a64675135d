/*
 * Runs when the signature list's bar is dismissed. It clears the selection for an empty list and
 * closes the list. If a preview bitmap exists, it either reopens the signature for the annotation
 * or, when showAgain is false, dismisses the property bar.
 */
package app.signing.flow;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.controls.propertybar.PropertyBar;

import com.zaltero.sdk.pdf.annots.Annot;

class SignDialogDismissListener implements PropertyBar.DismissListener
{
	final SignFlow flow;
	final com.zaltero.uiextensions.modules.signature.SignatureList dialog;
	final Annot annot;

	SignDialogDismissListener(SignFlow flow, com.zaltero.uiextensions.modules.signature.SignatureList dialog, Annot annot)
	{
		this.flow = flow;
		this.dialog = dialog;
		this.annot = annot;
	}

	public void onDismiss()
	{
		// The selection is cleared only when dialog.getCount() returns 0.
		if (dialog.getCount() == 0)
			((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);

		dialog.close();
		if (flow.previewBitmap != null)
		{
			if (flow.showAgain)
				flow.openSignature(annot);
			else
			{
				flow.propertyBar.dismiss();
				// Resetting the flag means the next dismissal reopens the signature unless
				// SignDialogDismissCallback sets it false again.
				flow.showAgain = true;
			}
		}
	}
}
