/*
 * Undo and redo both go through write. It finds the strikeout by pageIndex and nm, builds a fresh
 * holder carrying only the colour and opacity to apply, and hands a mode 2 AnnotActionTask in an
 * AnnotTask with no callback to pdfViewCtrl.a.
 */
package annot.edit;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.d_2;
import com.zaltero.uiextensions.annots.common.AnnotTask;

import app.res.drawable.ExtensionsManager;

/**
 * The record of a strikeout's new colour and opacity: undo writes the old ones back, redo the new.
 */
class AnnotGroupHolder extends AnnotUndoItem
{
	int oldColor;
	float oldOpacity;

	AnnotGroupHolder(PDFViewCtrl pdfViewCtrl) {
		this.pdfViewCtrl = pdfViewCtrl;
	}

	private boolean write(int color, float opacity) {
		PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
		Annot strikeOut = ((ExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().getAnnot(page, nm);
		// A missing annotation, or one of another type, makes undo or redo return false without
		// building a task.
		if (!(strikeOut instanceof d_2))
			return false;
		AnnotGroupHolder values = new AnnotGroupHolder(pdfViewCtrl);
		values.color = color;
		values.opacity = opacity;
		pdfViewCtrl.a(new AnnotTask(new AnnotActionTask(2, values, (d_2)strikeOut, pdfViewCtrl), null));
		return true;
	}

	@Override
	public boolean undo() {
		return write(oldColor, oldOpacity);
	}

	@Override
	public boolean redo() {
		return write(color, opacity);
	}
}
