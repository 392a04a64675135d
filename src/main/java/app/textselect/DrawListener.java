/*
 * Registered by TextSelectModule on pdfViewCtrl. Each a(pageIndex, canvas) call hands the canvas
 * to textSelectTool.drawSelection, and the page index is not passed on.
 */
package app.textselect;

import android.graphics.Canvas;

import com.zaltero.sdk.PDFViewCtrl;

class DrawListener implements PDFViewCtrl.f_2 {
    final TextSelectModule owner;

    DrawListener(TextSelectModule owner) {
        this.owner = owner;
    }

    @Override
    public void a(int pageIndex, Canvas canvas) {
        owner.textSelectTool.drawSelection(canvas);
    }
}
