/*
 * Consumes every touch on the view it is attached to, so no other handler processes those touches.
 */
package app.reader;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {
    final SearchPanel owner;

    TouchConsumeListener(SearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
