/*
 * Quick-bar listener for a signature form field. Item 16 verifies the field's signature through
 * signatureController when the field passes the g()/e() check, then clears the selection. Item 15
 * only clears the selection, and other ids do nothing.
 */
package app.signing.flow;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.controls.propertybar.QuickBar;

import com.zaltero.sdk.pdf.Signature;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Widget;
import com.zaltero.sdk.pdf.interform.Field;

class SignFieldActionListener implements QuickBar.PropertyBarListener
{
	final SignFlow flow;
	final Annot annot;

	SignFieldActionListener(SignFlow flow, Annot annot)
	{
		this.flow = flow;
		this.annot = annot;
	}

	public void onItemClick(int id)
	{
		if (id == 16)
		{
			try
			{
				// The annotation must be a Widget; any other type throws ClassCastException, which
				// the catch below does not handle.
				Widget widget = (Widget) annot;
				Field field = widget.q();
				// only an unsigned signature field (type 7) is handled
				if (field.g() || field.e() != 7)
					return;
				// An early return above skips the selection clear further down, so a field that
				// fails the check stays selected.
				Signature signature = new Signature(field);
				flow.signatureController.verifySignature(signature);
			}
			catch (com.zaltero.sdk.b_2 e)
			{
				// An SDK b_2 exception is logged, and the selection is still cleared afterwards.
				e.printStackTrace();
			}

			((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
		}
		else if (id == 15)
		{
			((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
		}
	}
}
