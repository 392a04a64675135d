/*
 * On each touch, makes the adapter's touched row the only selection by clearing before selecting;
 * -1 leaves the selection unchanged, and returning false lets the view still handle the touch.
 */
package cytafen;

import android.view.MotionEvent;
import android.view.View;

class ItemTouchListener implements View.OnTouchListener {
    final AttachmentDialog dialog;

    ItemTouchListener(AttachmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int position = dialog.adapter.getTouchedPosition();
        if (position != -1) {
            dialog.adapter.clearSelection();
            dialog.adapter.select(position);
        }
        return false;
    }
}
