package app.signing.flow;

import android.view.View;

import app.res.drawable.ExtensionsManager;

import com.zaltero.sdk.pdf.annots.Annot;

/**
 * Cancel button handler that closes the prompt and clears the selection. It does nothing while
 * UiHelper.isDoubleClick() returns true.
 */
class CancelClickListener implements View.OnClickListener
{
	final SignFlow flow;

	CancelClickListener(SignFlow flow)
	{
		this.flow = flow;
	}

	public void onClick(View v)
	{
		if (com.zaltero.uiextensions.utils.UiHelper.isDoubleClick())
			return;
		flow.signDialogHelper.dismiss();
		((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
	}
}
