package com.zaltero.uiextensions.annots.common;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.AnnotModule;
import app.res.drawable.ExtensionsManager;

/**
 * Flattening: the annotation's appearance becomes part of its page and the annotation goes. It
 * cannot be undone, so no undo item is recorded.
 */
public class FlattenUtil {
    public static void flatten(PDFViewCtrl pdfViewCtrl, Annot annot) {
        AnnotModule documentManager = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager();
        try {
            PDFPage page = annot.i();
            RectF rect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
            documentManager.onAnnotWillDelete(page, annot);
            page.flatten(annot);
            documentManager.onAnnotDeleted(page, annot);
            if (pdfViewCtrl.h(page.g())) {
                pdfViewCtrl.d(rect, rect, page.g());
                pdfViewCtrl.a(page.g(), com.zaltero.uiextensions.utils.AnnotValues.roundOut(rect));
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }
}
