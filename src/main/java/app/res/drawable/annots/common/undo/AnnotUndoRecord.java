package app.res.drawable.annots.common.undo;

import app.annot.AnnotToolBase;

/**
 * The undo item of an annotation update (AnnotModule.addUndoItem).
 */
public abstract class AnnotUndoRecord extends AnnotToolBase {
}
