/*
 * Draw hook added to the PDF view by MultimediaModule; it hands the canvas to the module's tool
 * panel, skips while no panel exists and ignores the page index.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.graphics.Canvas;

import com.zaltero.sdk.PDFViewCtrl;

class CanvasDrawListener implements PDFViewCtrl.f_2 {
    final MultimediaModule module;

    CanvasDrawListener(MultimediaModule module) {
        this.module = module;
    }

    @Override
    public void a(int pageIndex, Canvas canvas) {
        if (module.toolPanel != null) module.toolPanel.draw(canvas);
    }
}
