package app.annot;

/**
 * An undo item of an annotation change, kept by the document manager (AnnotModule.addUndoItem).
 */
public abstract class AnnotToolBase {
    /**
     * The values of the annotation the item writes back (screen annotations): modified date, name,
     * unique name, subject and border width.
     */
    public com.zaltero.sdk.common.DateTime title;
    public String name;
    public String annotIndex;
    public String subject;
    public float borderWidth;

    public abstract boolean undo();

    public abstract boolean redo();
}
