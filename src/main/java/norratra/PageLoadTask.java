/*
 * Subclass of l_2 that passes its callback to the superclass constructor and keeps the owning
 * AnnotListPanel; its e() override has an empty body.
 */
package norratra;

class PageLoadTask extends com.zaltero.sdk.l_2 {
    final AnnotListPanel controller;

    PageLoadTask(AnnotListPanel controller, com.zaltero.sdk.l_2.a_2 callback) {
        super(callback);
        this.controller = controller;
    }

    @Override
    protected void e() {
    }
}
