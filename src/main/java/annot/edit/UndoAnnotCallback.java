/*
 * Completes the removal queued by AnnotUndoRedo.undo: it reports the deletion to the document
 * manager and repaints the page, and does nothing on failure.
 */
package annot.edit;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.res.drawable.ExtensionsManager;

class UndoAnnotCallback implements AnnotEditEvent.Callback

{
	final AnnotUndoRedo owner;
	final PDFPage page;
	final Annot annot;
	final RectF bounds;
	
	UndoAnnotCallback(AnnotUndoRedo owner, PDFPage page, Annot annot, RectF bounds)
	{
		this.owner = owner;
		this.page = page;
		this.annot = annot;
		this.bounds = bounds;
	}

	@Override
	public void onResult(AnnotEditEvent task, boolean success) {
		if (success) {
			((ExtensionsManager)owner.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotDeleted(page, annot);
			
			// Refresh the area the removed annotation occupied
			if (owner.pdfViewCtrl.h(owner.pageIndex)) {
				RectF rectF = new RectF();
				// bounds holds the edges taken before the task ran, so this still works after the
				// annotation is deleted.
				owner.pdfViewCtrl.d(bounds, rectF, owner.pageIndex);
				owner.pdfViewCtrl.a(owner.pageIndex, AnnotValues.roundOut(rectF));
			}
		}
	}
}
