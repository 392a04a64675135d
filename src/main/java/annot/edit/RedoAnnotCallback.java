/*
 * Completes a redo queued by AnnotUndoRedo. On success it tells the document manager that the
 * annotation was added and repaints its area. On failure it does nothing and calls no further
 * callback.
 */
package annot.edit;

import com.zaltero.sdk.b_2;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.res.drawable.ExtensionsManager;

class RedoAnnotCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback

{
	final AnnotUndoRedo owner;
	final PDFPage page;
	final Annot annot;

	
	RedoAnnotCallback(AnnotUndoRedo owner, PDFPage page, Annot annot)
	{
		this.owner = owner;
		this.page = page;
		this.annot = annot;
	}
	
	@Override
	public void onResult(AnnotEditEvent task, boolean success) {
		if (success) {
			((ExtensionsManager)owner.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotAdded(page, annot);

			// The page index is read from the owner when the result arrives, not captured when the
			// callback was built.
			if (owner.pdfViewCtrl.h(owner.pageIndex)) {
				try {
					RectF annotRect = annot.j();
					android.graphics.RectF rectF = new android.graphics.RectF(annotRect.c(), annotRect.e(), annotRect.d(), annotRect.b());
					owner.pdfViewCtrl.d(rectF, rectF, owner.pageIndex);
					owner.pdfViewCtrl.a(owner.pageIndex, AnnotValues.roundOut(rectF));
				} catch (b_2 e) {
					e.printStackTrace();
				}
			}
		}
	}
}
