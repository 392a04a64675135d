/*
 * Undoes and redoes the creation of a type-12 annotation by queuing SDK tasks on the view control,
 * with one callback for each direction. Both methods rely on the inherited nm and pageIndex being
 * set. Each returns true once its task is queued, not when the task finishes.
 */
package annot.edit;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.b_2;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.d_2;
import com.zaltero.uiextensions.annots.common.AnnotTask;
import com.zaltero.uiextensions.utils.AnnotHelper;

import app.res.drawable.ExtensionsManager;

public class AnnotUndoRedo extends AnnotUndoItem

{
	public AnnotUndoRedo(PDFViewCtrl pdfViewCtrl) {
		this.pdfViewCtrl = pdfViewCtrl;
	}

	@Override
	public boolean redo() {	
		try {
			PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
			
			// Re-create the annotation (type 12) with an empty rectangle
			Annot annot;
			Annot addedAnnot = annot = AnnotHelper.asType(page.a(12, new RectF(0f, 0f, 0f, 0f)), 12);
			
			// Action code 1 receives this item itself, while undo passes a separate
			// AnnotUndoAction with action code 3.
			AnnotActionTask actTask = new AnnotActionTask(1, this, (d_2)annot, pdfViewCtrl);
			
			RedoAnnotCallback callback = new RedoAnnotCallback(this, page, addedAnnot);
			
			AnnotTask task = new AnnotTask(actTask, callback);
			pdfViewCtrl.a(task);
			
			return true;
		} catch (b_2 e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	@Override
	public boolean undo() {
		// A separate state that holds only nm and pageIndex, handed to the removal task below.
		AnnotUndoAction state = new AnnotUndoAction(pdfViewCtrl);
		state.nm = nm;
		state.pageIndex = pageIndex;
		
		try {
			PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
			
			Annot annot = ((ExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getAnnot(page, nm);
			
			// Also returns false when no annotation matches nm, since instanceof is false for
			// null.
			if (!(annot instanceof d_2)) return false;
			
			RectF annotRect = annot.j();
			// The edges are read before the task runs because the callback repaints after the
			// annotation is gone; c, e, d and b fill left, top, right and bottom.
			android.graphics.RectF bboxF = new android.graphics.RectF(annotRect.c(), annotRect.e(), annotRect.d(), annotRect.b());
			
			if (annot == ((ExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot())
				((ExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(null);
			
			((ExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotWillDelete(page, annot);
			
			AnnotActionTask actTask = new AnnotActionTask(3, state, (d_2)annot, pdfViewCtrl);
			
			UndoAnnotCallback callback = new UndoAnnotCallback(this, page, annot, bboxF);
			
			AnnotTask task = new AnnotTask(actTask, callback);
			pdfViewCtrl.a(task);
			
			return true;
		} catch (b_2 e) {
			e.printStackTrace();
		}
		
		return false;
	}
}
