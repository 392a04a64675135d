/*
 * Finishes a queued annotation task for AnnotMenu. On success it reports the annotation as
 * modified, registers the group undo item when removeGroup is set, and repaints its area. It then
 * passes the result on to an optional next callback.
 */
package annot.edit;

import com.zaltero.sdk.b_2;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.res.drawable.ExtensionsManager;

class DeleteAnnotCallback

		implements AnnotEditEvent.Callback

{
	final AnnotMenu owner;
	final PDFPage page;
	final Annot annot;
	final boolean removeGroup;
	final AnnotGroupHolder group;
	final int pageIndex;
	final AnnotEditEvent.Callback next;
	
	DeleteAnnotCallback(AnnotMenu owner, PDFPage page, Annot annot, boolean removeGroup, AnnotGroupHolder group, int pageIndex, AnnotEditEvent.Callback callback) {
		this.owner = owner;
		this.page = page;
		this.annot = annot;
		this.removeGroup = removeGroup;
		this.group = group;
		this.pageIndex = pageIndex;
		this.next = callback;
	}
	
	
	@Override
	public void onResult(AnnotEditEvent task, boolean result) {
		if (result) {
			((ExtensionsManager)owner.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotModified(page, annot);
			
			if (removeGroup) {
				((ExtensionsManager)owner.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().addUndoItem(group);
			}
			
			// The area comes from the annotation's rectangle at callback time, passed through d in
			// place and then through roundOut.
			if (owner.pdfViewCtrl.h(pageIndex)) {
				try {
					RectF annotRect = annot.j();
					android.graphics.RectF rectF = new android.graphics.RectF(annotRect.c(), annotRect.e(), annotRect.d(), annotRect.b());
					owner.pdfViewCtrl.d(rectF, rectF, pageIndex);
					owner.pdfViewCtrl.a(pageIndex, AnnotValues.roundOut(rectF));
				} catch (b_2 e) {
					e.printStackTrace();
				}
			}
		}
		
		// Runs on failure too, and passes null rather than the event, so the next callback
		// receives only the boolean.
		if (next != null) {
			next.onResult(null, result);
		}
	}
}
