/*
 * Refreshes the owner's page as soon as an annotation starts on it, without checking which page
 * the holder shows. The end callback does nothing, and a PDFException is only printed.
 */
package app.reader.ui;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import app.reader.ui.annots.PageAnnotCallback;

class AnnotRefreshListener implements PageAnnotCallback {
    final PanZoomModule owner;

    AnnotRefreshListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public void onAnnotStart(PDFPage page, Annot annot) {
        try {
            PanZoomModule.refreshPage(owner, page.g());
        } catch (PDFException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnnotEnd(PDFPage page, Annot annot) {
    }
}
