/*
 * When the signature editor reports done, reopens the signature for the stored annotation, but
 * only if the flow already has a preview bitmap.
 */
package app.signing.flow;

import com.zaltero.sdk.pdf.annots.Annot;

class SignDialogDoneListener implements com.zaltero.uiextensions.modules.signature.SignatureEditor.DoneListener
{
	final SignFlow flow;
	final Annot annot;

	SignDialogDoneListener(SignFlow flow, Annot annot)
	{
		this.flow = flow;
		this.annot = annot;
	}

	public void onDone()
	{
		if (flow.previewBitmap != null)
			flow.openSignature(annot);
	}
}
