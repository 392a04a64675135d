/*
 * Completes a queued annotation removal for AnnotMenu. On success it reports the deletion, records
 * the undo state when hasState is set, and repaints the area. It then always forwards the event
 * and the result to the optional next callback.
 */
package annot.edit;

import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.res.drawable.ExtensionsManager;

class RemoveAnnotCallback
	
	implements AnnotEditEvent.Callback
	
{
	final AnnotMenu owner;
	final PDFPage page;
	final Annot annot;
	final boolean hasState;
	final AnnotUndoAction state;
	final int pageIndex;
	final RectF rect;
	final AnnotEditEvent.Callback next;
	
	RemoveAnnotCallback(AnnotMenu owner, PDFPage page, Annot annot, boolean hasState, AnnotUndoAction state, int pageIndex, RectF rect, AnnotEditEvent.Callback callback) {
		this.owner = owner;
		this.page = page;
		this.annot = annot;
		this.hasState = hasState;
		this.state = state;
		this.pageIndex = pageIndex;
		this.rect = rect;
		this.next = callback;
	}
	
	@Override
	public void onResult(AnnotEditEvent task, boolean result) {
		if (result) {
			((ExtensionsManager)owner.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotDeleted(page, annot);
				
			if (hasState) {
				((ExtensionsManager)owner.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().addUndoItem(state);
			}
			// Repaints from the rect passed in at construction rather than reading the removed
			// annotation; bboxF gets a value only when h(pageIndex) is true.
			RectF bboxF = new RectF();
			
			if (owner.pdfViewCtrl.h(pageIndex)) {
				owner.pdfViewCtrl.d(rect, bboxF, pageIndex);
				owner.pdfViewCtrl.a(pageIndex, AnnotValues.roundOut(bboxF));
			}
		}
		
		if (next != null)
			next.onResult(task, result);
	}
	
}
