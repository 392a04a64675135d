/*
 * View state listener. Its a() dismisses the typewriter handler's quick bar and property bar, each
 * checked on its own, when it exists and is showing. Its b() does nothing.
 */
package app.annot.undo;

import com.zaltero.sdk.PDFViewCtrl;

class StateListener implements PDFViewCtrl.j_2 {
    final TypewriterModule owner;

    StateListener(TypewriterModule owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        if (owner.annotHandler.getQuickBar() != null && owner.annotHandler.getQuickBar().isShowing()) {
            owner.annotHandler.getQuickBar().dismiss();
        }

        if (owner.annotHandler.getPropertyBar() != null && owner.annotHandler.getPropertyBar().isShowing()) {
            owner.annotHandler.getPropertyBar().dismiss();
        }
    }

    @Override
    public void b() {
    }
}
