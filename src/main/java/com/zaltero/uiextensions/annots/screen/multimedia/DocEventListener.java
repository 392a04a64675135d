/*
 * Document listener added by MultimediaModule; only the callback taking a document and an int
 * acts, dismissing the module's tool panel when one exists, and every other callback is empty.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

class DocEventListener implements PDFViewCtrl.d_2 {
    final MultimediaModule module;

    DocEventListener(MultimediaModule module) {
        this.module = module;
    }

    @Override
    public void a(PDFDoc pdfDoc, int i) {
        if (module.toolPanel != null) module.toolPanel.dismiss();
    }

    @Override
    public void a() {
    }

    @Override
    public void b(PDFDoc pdfDoc, int i) {
    }

    @Override
    public void c(PDFDoc pdfDoc, int i) {
    }

    @Override
    public void a(PDFDoc pdfDoc) {
    }

    @Override
    public void b(PDFDoc pdfDoc) {
    }
}
