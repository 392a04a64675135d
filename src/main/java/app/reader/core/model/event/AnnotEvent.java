package app.reader.core.model.event;

import com.zaltero.sdk.pdf.annots.Annot;

/**
 * Posted on the event bus when a click-read region of the book is pressed.
 */
public class AnnotEvent {
    private Annot annot;

    public Annot getAnnot() {
        return annot;
    }

    public void setAnnot(Annot annot) {
        this.annot = annot;
    }
}
