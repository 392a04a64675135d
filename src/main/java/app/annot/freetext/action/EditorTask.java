package app.annot.freetext.action;

/**
 * e() does nothing. All of the behaviour comes from the listener given to the super constructor.
 */
class EditorTask extends com.zaltero.sdk.l_2 {
    /**
     * The owning editor.
     */
    final FreeTextEditor editor;

    /**
     * Constructs the instance of the {@code EditorTask} type with the
     * reference of the owning editor and the initial parameters.
     *
     * @param editor
     *        {@code [in]} the reference of the owning {@code FreeTextEditor}.
     */
    EditorTask( final FreeTextEditor editor, final com.zaltero.sdk.l_2.a_2 listener ) {
        super(listener);
        this.editor = editor;
    }

    @Override
    protected void e() {

    }

}
