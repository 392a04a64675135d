/*
 * On any touch, clears the adapter's selection and refreshes it; returning true consumes the
 * event, so the view handles it no further.
 */
package cytafen;

import android.view.MotionEvent;
import android.view.View;

class TouchResetListener implements View.OnTouchListener {
    final AttachmentDialog dialog;

    TouchResetListener(AttachmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.adapter.clearSelection();
        dialog.adapter.refresh();
        return true;
    }
}
