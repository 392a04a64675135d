/*
 * Passes the given callback to the SDK base class; its e() override does nothing.
 */
package app.annot.undo;

class CallbackTask extends com.zaltero.sdk.l_2 {
    final TypewriterAnnotHandler handler;

    CallbackTask(TypewriterAnnotHandler handler, com.zaltero.sdk.l_2.a_2 callback) {
        super(callback);
        this.handler = handler;
    }

    @Override
    protected void e() {
        return;
    }
}
