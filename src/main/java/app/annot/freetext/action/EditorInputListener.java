package app.annot.freetext.action;

import android.graphics.PointF;

import com.zaltero.sdk.pdf.annots.Annot;

import app.res.drawable.annots.freetext.TextLayoutHelper;

/**
 * Copies layout, cursor and point events from TextLayoutHelper into the editor's state.
 */
class EditorInputListener implements TextLayoutHelper.Listener {
    /**
     * The owning editor.
     */
    final FreeTextEditor editor;

    final Annot annot;

    /**
     * Constructs the instance of the {@code EditorInputListener} type with the reference of
     * the owning editor and the initial parameters.
     *
     * @param editor
     *        {@code [in]} the owning {@code FreeTextEditor}.
     * @param annot
     *        {@code [in]} {@link Annot Annot} object used during the initialization.
     */
    EditorInputListener( final FreeTextEditor editor, final Annot annot ) {
        this.editor = editor;
        this.annot = annot;
    }

    @Override
    public void onWidthChanged( final float newWidth ) {
        if (editor.boxWidth != newWidth)
            editor.boxWidth = newWidth;
    }

    @Override
    public void onHeightChanged( final float newHeight ) {
        editor.boxHeight = newHeight;
    }

    @Override
    public void onCursorMoved( int offset ) {
        // An offset at or past the end of the text is clamped, so setSelection stays in range.
        // With length 5 and offset 8, the selection becomes 5 and cursorAtEnd is set to true.
        if (offset >= editor.editText.getText().length()) {
            offset = editor.editText.getText().length();
            editor.caretAtEnd = true;
        } else
            editor.caretAtEnd = false;
        editor.editText.setSelection(offset);
    }

    @Override
    public void onPointChanged( final float x, final float y ) {
        try {
            final int pageIndex = annot.i().g();
            final PointF point = new PointF(x, y);
            // point is converted in place, so lastPoint stores the converted value rather than the
            // raw x and y.
            editor.pdfViewCtrl.d(point, point, pageIndex);
            editor.lastPoint.set(point.x, point.y);
        } catch (final com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }
}
