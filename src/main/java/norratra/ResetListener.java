/*
 * On reset, the owning AnnotListPanel is refreshed and then reloaded starting at page 0, the same
 * steps AnnotSelectionListener takes.
 */
package norratra;

import app.reader.ui.annots.ResetCallback;

class ResetListener implements ResetCallback {
    private final AnnotListPanel owner;

    ResetListener(AnnotListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onReset() {
        owner.refresh();
        owner.loadPage(0);
    }
}
