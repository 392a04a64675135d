/*
 * Handles the first back-key press while page input is open: it marks the owner as navigated and
 * switches the extensions manager to the owner's pageStep state.
 */
package app.reader;

import android.view.KeyEvent;
import android.view.View;

import app.res.drawable.ExtensionsManager;

class BackKeyListener implements View.OnKeyListener {
    final GotoPageModule owner;

    BackKeyListener(GotoPageModule subItemClickHandler) {
        this.owner = subItemClickHandler;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. Repeats, other keys, and presses after hasNavigated is set
        // all fall through unconsumed.
        if (keyCode != 4 || keyEvent.getRepeatCount() != 0 || this.owner.hasNavigated) {
            return false;
        }
        this.owner.hasNavigated = true;
        ((ExtensionsManager) this.owner.uiListener).setState(this.owner.pageStep);
        return true;
    }
}
