/*
 * Page draw listener that hands each canvas to the typewriter handler's updatePropertyBarRect and
 * ignores the page index.
 */
package app.annot.undo;

import android.graphics.Canvas;

import com.zaltero.sdk.PDFViewCtrl;

class DrawListener implements PDFViewCtrl.f_2 {
    final TypewriterModule owner;

    DrawListener(TypewriterModule owner) {
        this.owner = owner;
    }

    @Override
    public void a(int pageIndex, Canvas canvas) {
        owner.annotHandler.updatePropertyBarRect(canvas);
    }
}
