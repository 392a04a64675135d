package com.zaltero.uiextensions.annots.screen.multimedia;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.Image;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Screen;
import com.zaltero.uiextensions.annots.common.AnnotTask;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.annot.AnnotToolBase;
import app.res.drawable.AnnotModule;
import app.res.drawable.ExtensionsManager;

/**
 * The values of a screen annotation an undo record writes back: its page, rect, media file and
 * poster, and the rect, subject and border width it had before a change.
 */
abstract class MoreButton extends AnnotToolBase {
    final PDFViewCtrl pdfViewCtrl;
    int pageIndex;
    RectF rect;
    String contents;
    String fileName;
    String filePath;
    String mimeType;
    Image posterImage;
    Bitmap posterBitmap;
    int flags;
    RectF savedRect;
    String savedSubject;
    float savedBorderWidth;

    MoreButton(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }

    public boolean undo(AnnotEditEvent.Callback callback) {
        return undo();
    }

    public boolean redo(AnnotEditEvent.Callback callback) {
        return redo();
    }

    AnnotModule documentManager() {
        return ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager();
    }

    /**
     * Removes the screen annotation (ScreenAnnotAction mode 3 with the values of record), then
     * tells the document manager and repaints; callback, if given, gets the result.
     */
    void applyAnnot(final Annot annot, MoreButton record, final AnnotEditEvent.Callback callback) {
        final PDFPage page = annot.i();
        documentManager().onAnnotWillDelete(page, annot);
        pdfViewCtrl.a(new AnnotTask(new ScreenAnnotAction(3, record, (Screen) annot, pdfViewCtrl), (event, success) -> {
            if (success) {
                documentManager().onAnnotDeleted(page, annot);
                refresh();
            }
            if (callback != null)
                callback.onResult(event, success);
        }));
    }

    void refresh() {
        if (!pdfViewCtrl.h(pageIndex))
            return;
        RectF viewRect = new RectF(rect);
        pdfViewCtrl.d(viewRect, viewRect, pageIndex);
        Rect refreshRect = new Rect();
        viewRect.roundOut(refreshRect);
        pdfViewCtrl.a(pageIndex, refreshRect);
    }
}
