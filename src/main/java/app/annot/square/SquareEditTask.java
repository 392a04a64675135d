/*
 * Applies an AnnotSnapshot to a Square according to the mode given at construction. Modes 1 and 2
 * share writeStyle; mode 1 also writes the identity fields, and mode 2 also writes the box. Each
 * method catches b_2, prints it and returns false, and calls made before the throw stay applied.
 */
package app.annot.square;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.annots.BorderInfo;
import com.zaltero.sdk.pdf.annots.Square;
import com.zaltero.uiextensions.annots.common.BaseAnnotHandler;
import com.zaltero.uiextensions.utils.UiHelper;

/**
 * Writes a snapshot to a square: mode 1 the values of a new one, mode 2 a change, mode 3 removes
 * it from its page.
 */
class SquareEditTask extends BaseAnnotHandler {
    SquareEditTask(int mode, AnnotSnapshot snapshot, Square annot, PDFViewCtrl pdfView) {
        this.mode = mode;
        // handleMode2 casts this back to ModifyAnnotSnapshot, so a mode-2 task must be built with
        // one.
        this.annotHandler = snapshot;
        this.annot = annot;
        this.pdfViewCtrl = pdfView;
    }

    @Override
    public boolean handleMode1() {
        AnnotSnapshot snapshot = (AnnotSnapshot) annotHandler;
        Square square = (Square) annot;
        try {
            // The width comes from lineWidth for a CreateAnnotSnapshot and from borderWidth for
            // any other snapshot. For example, a create snapshot with lineWidth 3 and borderWidth
            // 0 gets width 3.
            writeStyle(square, snapshot, snapshot instanceof CreateAnnotSnapshot ? ((CreateAnnotSnapshot) snapshot).lineWidth : snapshot.borderWidth);
            // A null id, subject or creation date is skipped, which leaves the square's own value.
            // flags is always written and is 0 if never set.
            if (snapshot.uniqueId != null)
                square.b(snapshot.uniqueId);
            if (snapshot.subject != null)
                square.d(snapshot.subject);
            square.b(snapshot.flags);
            if (snapshot.createdDate != null)
                square.b(snapshot.createdDate);
            square.o();
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean handleMode2() {
        ModifyAnnotSnapshot snapshot = (ModifyAnnotSnapshot) annotHandler;
        Square square = (Square) annot;
        try {
            writeStyle(square, snapshot, snapshot.borderWidth);
            // The box is snapshot.rect, which ModifyAnnotSnapshot.modify sets to a copy of the
            // chosen side's box.
            square.a(UiHelper.toPdfRect(snapshot.rect));
            square.o();
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean handleMode3() {
        try {
            // The annotation is passed to its own page's b.
            annot.i().b(annot);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    // colour, opacity, border width, contents and modified date: what both a new square and a change write
    private static void writeStyle(Square square, AnnotSnapshot snapshot, float width) throws com.zaltero.sdk.b_2 {
        square.a(snapshot.color);
        square.a(snapshot.opacity);
        BorderInfo borderInfo = new BorderInfo();
        // The fresh BorderInfo gets only the width through b, and no other call is made on it
        // here.
        borderInfo.b(width);
        square.a(borderInfo);
        if (snapshot.contents != null)
            square.a(snapshot.contents);
        if (snapshot.modifiedDate != null)
            square.a(snapshot.modifiedDate);
    }
}
