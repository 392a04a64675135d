package app.res.drawable.annots.common.undo;

import app.annot.AnnotToolBase;

/**
 * The undo item of an annotation resize (AnnotModule.addUndoItem).
 */
public abstract class AnnotResizeRecord extends AnnotToolBase {
}
