/*
 * Implements PDFViewCtrl.l_2 so that a returns false for every MotionEvent and does nothing else.
 */
package app.res.drawable;

import android.view.MotionEvent;

import com.zaltero.sdk.PDFViewCtrl;

class TouchInterceptor implements PDFViewCtrl.l_2 {
    final ExtensionsManager host;

    TouchInterceptor(ExtensionsManager extensionsManager) {
        this.host = extensionsManager;
    }

    @Override
    public boolean a(MotionEvent e) {
        return false;
    }
}
