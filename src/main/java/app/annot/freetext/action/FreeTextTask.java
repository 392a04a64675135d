package app.annot.freetext.action;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.annots.DefaultAppearance;
import com.zaltero.sdk.pdf.annots.FreeText;
import com.zaltero.sdk.pdf.annots.Markup;

import app.res.drawable.ExtensionsManager;

/**
 * Applies a stored action to a FreeText annotation. a() writes the full style from a
 * FreeTextAddAction, b() takes the annotation off its page, and e() rewrites appearance and
 * geometry from a FreeTextModifyAction. Each returns false if the annotation is missing, is not a
 * FreeText, or the SDK throws.
 */
public class FreeTextTask extends com.zaltero.uiextensions.annots.common.a_2 {

	public FreeTextTask(int mode, AnnotAction annotHandler, FreeText annot, PDFViewCtrl pdfViewCtrl){
		this.a = mode;
		this.b = annotHandler;
		this.c = annot;
		this.d_4 = pdfViewCtrl;
	}

	@Override
	public boolean a() {
		if(null == c || !(c instanceof FreeText)){
			return false;
		}
		FreeText markup = (FreeText) c;
		try {
			markup.a(b.borderColor);
			markup.a(b.opacity);
			if (b.intent != null) {
				markup.a(b.intent);
			}
			markup.b(b.rotation);
			// Border and line styles are applied only when they are non-null and e_2.c accepts
			// them.
			if (null != b.borderStyle && com.zaltero.uiextensions.utils.e_2.c(b.borderStyle)) {
				markup.b(b.borderStyle);
			}
			if (null != b.lineStyle && com.zaltero.uiextensions.utils.e_2.c(b.lineStyle)) {
				markup.a(b.lineStyle);
			}
			if (null != b.subject) {
				markup.e(b.subject);
			}
			if (null != b.author) {
				markup.d(b.author);
			}
			// Throws ClassCastException if the handler is not a FreeTextAddAction.
			FreeTextAddAction action = (FreeTextAddAction) b;
			DefaultAppearance da = new DefaultAppearance();
			da.a(action.fontName, action.textFont, action.textFontSize, action.textColor);
			markup.a(da);
			markup.c(b.justification);
			markup.b(b.annotName);
			markup.b(com.zaltero.uiextensions.utils.w.b(action.textRect));
			markup.e(action.alignment);
			markup.o();

			((ExtensionsManager)d_4.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
			return true;
		} catch (com.zaltero.sdk.b_2 e) {
			// Error code 10 also calls d_4.u(). Other codes only return false.
			if (e.getLastError() == 10) {
				d_4.u();
			}
		}
		return false;
	}

	@Override
	public boolean b() {
		if(null == c || !(c instanceof FreeText)){
			return false;
		}
		try {
			// No removal happens while t() is non-null.
			if (((FreeText) c).t() != null)
				return false;
			((Markup) c).z();
			c.i().b(c);
			((ExtensionsManager) d_4.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
			return true;
		} catch (com.zaltero.sdk.b_2 e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean e() {
		if(null == c || !(c instanceof FreeText)){
			return false;
		}
		try {
			if (((FreeText) c).t() != null)
				return false;
			FreeText freetext = (FreeText) c;
			// Here the handler must be a FreeTextModifyAction, or this throws ClassCastException.
			FreeTextModifyAction action = (FreeTextModifyAction) b;
			// The existing appearance is reused, so only colour, font and size are replaced.
			DefaultAppearance da = freetext.B();
			da.b(action.textColor);
			da.a(action.textFont);
			da.a(action.textFontSize);
			freetext.a(da);
			
			freetext.a(action.opacity);
			freetext.a(com.zaltero.uiextensions.utils.w.b(b.bounds));
			// Unlike a(), the intent is set even when it is null.
			freetext.a(com.zaltero.uiextensions.utils.e_2.a());
			freetext.a(action.intent);
			freetext.b(com.zaltero.uiextensions.utils.w.b(action.textRect));
			freetext.o();

			((ExtensionsManager)d_4.getUIExtensionsManager()).getDocumentManager().setDocModified(true);

			return true;
		} catch (com.zaltero.sdk.b_2 e) {
			e.printStackTrace();
		}
		return false;
	}

}
