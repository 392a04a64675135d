/*
 * Each handleModeN reads its values from the AnnotUndoItem held as annotHandler and passes them to
 * the d_2 annotation. Every handler returns true once all its calls complete. If one call throws
 * b_2, it prints the trace and returns false, and values written before that point stay.
 */
package annot.edit;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.b_2;
import com.zaltero.sdk.pdf.annots.d_2;
import com.zaltero.uiextensions.annots.common.BaseAnnotHandler;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.UiHelper;

/**
 * Writes an undo item to a strikeout: mode 1 every value of a new one, mode 2 its colour and
 * opacity, mode 3 removes it from its page.
 */
class AnnotActionTask extends BaseAnnotHandler
{
	AnnotActionTask(int mode, AnnotUndoItem item, d_2 annot, PDFViewCtrl pdfViewCtrl) {
		this.mode = mode;
		this.annotHandler = item;
		this.annot = annot;
		this.pdfViewCtrl = pdfViewCtrl;
	}

	@Override
	public boolean handleMode1() {
		AnnotUndoItem item = (AnnotUndoItem) annotHandler;
		d_2 strikeOut = (d_2) annot;
		try {
			strikeOut.a(item.color);
			strikeOut.a(item.opacity);
			strikeOut.setQuadPoints(item.quadPoints);
			strikeOut.a(UiHelper.toPdfRect(item.bbox));
			// contents is written only when the item holds some, so a null leaves whatever
			// contents the annotation already has.
			if (item.contents != null)
				strikeOut.a(item.contents);
			strikeOut.b(item.nm);
			strikeOut.b(4);
			strikeOut.a(AnnotValues.now());
			strikeOut.o();
			return true;
		} catch (b_2 e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean handleMode2() {
		AnnotUndoItem item = (AnnotUndoItem) annotHandler;
		try {
			annot.a(item.color);
			((d_2) annot).a(item.opacity);
			// Unlike mode 1, colour is passed on the base annotation type and only opacity needs
			// the d_2 cast.
			annot.a(AnnotValues.now());
			annot.o();
			return true;
		} catch (b_2 e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean handleMode3() {
		try {
			((d_2) annot).z();
			annot.i().b(annot);
			return true;
		} catch (b_2 e) {
			e.printStackTrace();
			return false;
		}
	}
}
