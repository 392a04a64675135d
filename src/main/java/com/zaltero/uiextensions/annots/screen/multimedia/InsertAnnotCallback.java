/*
 * Completes adding a media screen annotation once its queued task succeeds: the document manager
 * learns of the new annotation and gets the snapshot as an undo item, then, when pdfView.h reports
 * true for the page, the annotation's area is repainted and the tool is left unless its enabled
 * flag is set.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.graphics.Rect;
import android.graphics.RectF;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Screen;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.res.drawable.ExtensionsManager;

class InsertAnnotCallback implements AnnotEditEvent.Callback {
    final MediaTool tool;
    final PDFPage page;
    final Screen screen;
    final AnnotSnapshot action;
    final int pageIndex;
    final RectF rect;

    InsertAnnotCallback(MediaTool tool, PDFPage page, Screen screen, AnnotSnapshot action, int pageIndex, RectF rect) {
        this.tool = tool;
        this.page = page;
        this.screen = screen;
        this.action = action;
        this.pageIndex = pageIndex;
        this.rect = rect;
    }

    @Override
    public void onResult(AnnotEditEvent undoItem, boolean success) {
        if (success) {
            ((ExtensionsManager) tool.pdfView.getUIExtensionsManager()).getDocumentManager().onAnnotAdded(page, screen);
            ((ExtensionsManager) tool.pdfView.getUIExtensionsManager()).getDocumentManager().addUndoItem(action);
            if (tool.pdfView.h(pageIndex)) {
                // The stored rect is copied so the field itself is never the one passed to d.
                RectF viewRect = new RectF();
                viewRect.set(rect);
                tool.pdfView.d(viewRect, viewRect, pageIndex);
                // roundOut widens to whole pixels, e.g. (10.2, 5.7, 20.1, 8.3) becomes (10, 5, 21,
                // 9).
                Rect refreshRect = new Rect();
                viewRect.roundOut(refreshRect);
                tool.pdfView.a(pageIndex, refreshRect);
                // This check sits inside the page test, so when h returns false the tool stays
                // current even with enabled off.
                if (!tool.enabled) {
                    tool.toolbar.setCurrentToolHandler(null);
                }
            }
        }
    }
}
