/*
 * Quick-bar listener that reacts only to action 2. If the annotation it was built for is still the
 * document's current annotation, it reruns SignFlow.onAnnotSelected for it with true and no
 * callback.
 */
package app.signing.flow;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.controls.propertybar.QuickBar;

import com.zaltero.sdk.pdf.annots.Annot;

class AnnotSelectListener implements QuickBar.PropertyBarListener
{
	final SignFlow flow;
	final Annot annot;

	AnnotSelectListener(SignFlow flow, Annot annot)
	{
		this.flow = flow;
		this.annot = annot;
	}

	public void onItemClick(int action)
	{
		if (action == 2)
		{
			// The check compares by reference, so a listener built for an earlier annotation does
			// nothing.
			if (annot == ((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot())
				SignFlow.onAnnotSelected(flow, annot, true, null);
		}
	}
}
