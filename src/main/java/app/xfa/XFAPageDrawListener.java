/*
 * Paints the module's highlight onto each page canvas as it is drawn; the page index is ignored,
 * and nothing is drawn while the highlight is null.
 */
package app.xfa;

import android.graphics.Canvas;

import com.zaltero.sdk.PDFViewCtrl;

    class XFAPageDrawListener implements PDFViewCtrl.f_2 {
        final XFAModule module;

        XFAPageDrawListener(XFAModule module) {
            this.module = module;
        }

        @Override
        public void a(int pageIndex, Canvas canvas) {
            if (this.module.highlight != null) {
                this.module.highlight.draw(canvas);
            }
        }
    }
