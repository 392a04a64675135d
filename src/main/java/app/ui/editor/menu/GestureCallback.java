/*
 * Relays text-layout events to the shared handler: width changes recompute its line width, height
 * changes store the scroll offset, cursor moves set the edit selection, and point changes store a
 * converted cursor point.
 */
package app.ui.editor.menu;

import android.graphics.PointF;
import app.res.drawable.annots.freetext.FreeTextUtil;
import app.res.drawable.annots.freetext.TextLayoutHelper;

class GestureCallback implements TextLayoutHelper.Listener {
    final TextToolHandler host;
    final int index;


    GestureCallback(TextToolHandler host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onWidthChanged(float diff) {
        host.lineWidth = FreeTextUtil.computeLineWidth(host.viewCtrl, host.textBox, 100.0F);
    }

    @Override
    public void onHeightChanged(float diff) {
        host.scrollOffset = diff;
    }

    @Override
    public void onCursorMoved(int index) {
        // Clamp the cursor to the end of the text.
        if (index >= host.editText.getText().length()) {
            // An index at or past the text length selects the end, so setSelection never gets an
            // out-of-range position; with length 5, index 7 becomes 5 and marks the cursor as at
            // the end.
            index = host.editText.getText().length();
            host.cursorAtEnd = true;
        } else {
            host.cursorAtEnd = false;
        }
        host.editText.setSelection(index);
    }

    @Override
    public void onPointChanged(float dx, float dy) {
        PointF src = new PointF(dx, dy);
        host.viewCtrl.d(src, src, index);
        host.cursorPoint.set(src.x, src.y);
    }

}
