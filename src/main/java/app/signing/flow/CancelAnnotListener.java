/*
 * Dialog cancel listener that clears the document manager's current annotation whenever the dialog
 * it is attached to is cancelled.
 */
package app.signing.flow;

import android.content.DialogInterface;

import app.res.drawable.ExtensionsManager;

import com.zaltero.sdk.pdf.annots.Annot;

class CancelAnnotListener implements DialogInterface.OnCancelListener
{
	final SignFlow flow;

	CancelAnnotListener(SignFlow flow)
	{
		this.flow = flow;
	}

	public void onCancel(DialogInterface dialog)
	{
		((ExtensionsManager)flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
	}
}
