package app.annot.freetext.action;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.annots.DefaultAppearance;
import com.zaltero.sdk.pdf.annots.FreeText;
import com.zaltero.sdk.pdf.annots.Markup;

import app.res.drawable.ExtensionsManager;

/**
 * Applies a stored action to a FreeText annotation. handleMode1 writes the full style from a
 * FreeTextAddAction, handleMode3 takes the annotation off its page, and handleMode2 rewrites appearance and
 * geometry from a FreeTextModifyAction. Each returns false if the annotation is missing, is not a
 * FreeText, or the SDK throws.
 */
public class FreeTextTask extends com.zaltero.uiextensions.annots.common.BaseAnnotHandler {

	public FreeTextTask(int mode, AnnotAction annotHandler, FreeText annot, PDFViewCtrl pdfViewCtrl){
		this.mode = mode;
		this.annotHandler = annotHandler;
		this.annot = annot;
		this.pdfViewCtrl = pdfViewCtrl;
	}

	@Override
	public boolean handleMode1() {
		AnnotAction b = (AnnotAction) annotHandler;
		if(null == annot || !(annot instanceof FreeText)){
			return false;
		}
		FreeText markup = (FreeText) annot;
		try {
			markup.a(b.borderColor);
			markup.a(b.opacity);
			if (b.contents != null) {
				markup.a(b.contents);
			}
			markup.b(b.flags);
			// The created and modified dates are applied only when they are non-null and AnnotValues.isValidDate
			// accepts them.
			if (null != b.createdDate && com.zaltero.uiextensions.utils.AnnotValues.isValidDate(b.createdDate)) {
				markup.b(b.createdDate);
			}
			if (null != b.modifiedDate && com.zaltero.uiextensions.utils.AnnotValues.isValidDate(b.modifiedDate)) {
				markup.a(b.modifiedDate);
			}
			if (null != b.subject) {
				markup.d(b.subject);
			}
			if (null != b.author) {
				markup.e(b.author);
			}
			// Throws ClassCastException if the handler is not a FreeTextAddAction.
			FreeTextAddAction action = (FreeTextAddAction) b;
			DefaultAppearance da = new DefaultAppearance();
			da.a(action.appearanceFlags, action.textFont, action.textFontSize, action.textColor);
			markup.a(da);
			markup.c(b.intent);
			markup.b(b.annotName);
			markup.b(com.zaltero.uiextensions.utils.UiHelper.toPdfRect(action.textRect));
			markup.e(action.alignment);
			markup.o();

			((ExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
			return true;
		} catch (com.zaltero.sdk.b_2 e) {
			// Error code 10 also calls pdfViewCtrl.u(). Other codes only return false.
			if (e.getLastError() == 10) {
				pdfViewCtrl.u();
			}
		}
		return false;
	}

	@Override
	public boolean handleMode3() {
		if(null == annot || !(annot instanceof FreeText)){
			return false;
		}
		try {
			// No removal happens while t() is non-null.
			if (((FreeText) annot).t() != null)
				return false;
			((Markup) annot).z();
			annot.i().b(annot);
			((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
			return true;
		} catch (com.zaltero.sdk.b_2 e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean handleMode2() {
		AnnotAction b = (AnnotAction) annotHandler;
		if(null == annot || !(annot instanceof FreeText)){
			return false;
		}
		try {
			if (((FreeText) annot).t() != null)
				return false;
			FreeText freetext = (FreeText) annot;
			// Here the handler must be a FreeTextModifyAction, or this throws ClassCastException.
			FreeTextModifyAction action = (FreeTextModifyAction) b;
			// The existing appearance is reused, so only colour, font and size are replaced.
			DefaultAppearance da = freetext.B();
			da.b(action.textColor);
			da.a(action.textFont);
			da.a(action.textFontSize);
			freetext.a(da);
			
			freetext.a(action.opacity);
			freetext.a(com.zaltero.uiextensions.utils.UiHelper.toPdfRect(b.bounds));
			// Unlike a(), the contents are set even when they are null.
			freetext.a(com.zaltero.uiextensions.utils.AnnotValues.now());
			freetext.a(action.contents);
			freetext.b(com.zaltero.uiextensions.utils.UiHelper.toPdfRect(action.textRect));
			freetext.o();

			((ExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);

			return true;
		} catch (com.zaltero.sdk.b_2 e) {
			e.printStackTrace();
		}
		return false;
	}

}
