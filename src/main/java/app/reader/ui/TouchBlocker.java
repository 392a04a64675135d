/*
 * Consumes every touch on the view it is set on by returning true.
 */
package app.reader.ui;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener {
    final PanZoomModule owner;

    TouchBlocker(PanZoomModule module) {
        owner = module;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        return true;
    }
}
