/*
 * Quick-bar listener for the items that applySignBitmap puts on the bar. Action 12 calls
 * signDocument, action 2 clears the current annotation, and action 13 calls cancelSignature on the
 * flow; any other id is ignored.
 */
package app.signing.flow;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.controls.propertybar.QuickBar;

import com.zaltero.sdk.pdf.annots.Annot;

class InkSignActionListener implements QuickBar.PropertyBarListener
{
	final InkSignFragmentCallback callback;

	InkSignActionListener(InkSignFragmentCallback callback)
	{
		this.callback = callback;
	}

	public void onItemClick(int action)
	{
		if (action == 12)
			callback.flow.signDocument();
		else if (action == 2)
			((ExtensionsManager) callback.flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
		else if (action == 13)
			callback.flow.cancelSignature();
	}
}
