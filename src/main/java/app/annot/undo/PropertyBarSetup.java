package app.annot.undo;

import app.res.drawable.annots.freetext.TextLayoutHelper;

import com.zaltero.sdk.pdf.annots.Annot;

/**
 * Takes the laid-out size of the text being edited as the box size, and moves the field's
 * selection to the caret a tap placed.
 */
class PropertyBarSetup implements TextLayoutHelper.Listener {
    final TypewriterAnnotHandler handler;
    final Annot annot;

    PropertyBarSetup(TypewriterAnnotHandler handler, Annot annot) {
        this.handler = handler;
        this.annot = annot;
    }

    @Override
    public void onWidthChanged(float newWidth) {
        handler.boxWidth = newWidth;
    }

    @Override
    public void onHeightChanged(float newHeight) {
        handler.boxHeight = newHeight;
    }

    @Override
    public void onCursorMoved(int offset) {
        // An offset past the end of the text puts the caret at the end.
        if (offset >= handler.editText.getText().length()) {
            offset = handler.editText.getText().length();
            handler.caretAtEnd = true;
        } else
            handler.caretAtEnd = false;
        handler.editText.setSelection(offset);
    }

    @Override
    public void onPointChanged(float x, float y) {
        handler.lastTouchPoint.set(x, y);
    }
}
