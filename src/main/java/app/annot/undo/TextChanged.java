package app.annot.undo;

import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;

import com.zaltero.sdk.pdf.annots.Annot;

/**
 * Repaints the box while its text is typed; the text is written to the annotation when editing
 * ends (commitEdit).
 */
class TextChanged implements TextWatcher {
    final TypewriterAnnotHandler handler;
    final Annot annot;

    TextChanged(TypewriterAnnotHandler handler, Annot annot) {
        this.handler = handler;
        this.annot = annot;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            int pageIndex = annot.i().g();
            RectF rect = com.zaltero.uiextensions.utils.w.a(annot.j());
            handler.pdfView.d(rect, rect, pageIndex);
            rect.set(rect.left, rect.top, rect.left + Math.max(rect.width(), handler.boxWidth),
                    rect.top + Math.max(rect.height(), handler.boxHeight));
            if (handler.pdfView.h(pageIndex)) {
                handler.pdfView.b(rect, rect, pageIndex);
                handler.pdfView.invalidate(com.zaltero.uiextensions.utils.e_2.a(rect));
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
