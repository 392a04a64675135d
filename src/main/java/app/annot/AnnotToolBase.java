package app.annot;

/**
 * An undo item of an annotation change, kept by the document manager (AnnotModule.addUndoItem).
 */
public abstract class AnnotToolBase {
    public abstract boolean undo();

    public abstract boolean redo();
}
