package app.annot.freetext.action;

import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;

import com.zaltero.sdk.pdf.annots.Annot;

import app.annot.undo.TypewriterAnnotHandler;

/**
 * Copies every text change into the annotation and repaints the area being edited.
 */
public class AnnotTextWatcher implements TextWatcher {
    /**
     * The owning editor.
     */
    final TypewriterAnnotHandler editor;

    final Annot annot;

    /**
     * Constructs the instance of the {@code AnnotTextWatcher} type with the reference of
     * the owning editor and the initial parameters.
     *
     * @param editor
     *        {@code [in]} the owning {@code TypewriterAnnotHandler} (a text box's is a
     *        {@code FreeTextEditor}).
     * @param annot
     *        {@code [in]} {@link Annot Annot} object used during the initialization.
     */
    public AnnotTextWatcher( final TypewriterAnnotHandler editor, final Annot annot ) {
        this.editor = editor;
        this.annot = annot;
    }

    /**
     * Only onTextChanged does any work.
     */
    @Override
    public void afterTextChanged( Editable s ) {
    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count ) {
        try {
            // Sets the whole current text each time, not only the changed range.
            annot.a(String.valueOf(s));
            annot.o();
            RectF rect = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
            int pageIndex = annot.i().g();
            editor.pdfView.d(rect, rect, pageIndex);

            // The repaint area starts at the annotation's top-left and uses the editor's edit
            // size, not the annotation's size. For example, top-left (10, 20) with size 200 by 50
            // gives (10, 20, 210, 70).
            RectF rectF = new RectF(rect.left, rect.top, rect.left + editor.boxWidth, rect.top + editor.boxHeight);
            RectF showRect = new RectF(rectF.left, rectF.top, rectF.left + editor.boxWidth, rectF.top + editor.boxHeight);
            if (editor.pdfView.h(pageIndex)) {
                editor.pdfView.b(showRect, showRect, pageIndex);
                editor.pdfView.invalidate(com.zaltero.uiextensions.utils.AnnotValues.roundOut(showRect));
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }
}
