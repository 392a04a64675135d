/*
 * Clears the handler's pending flag once the keyboard has finished hiding; the will-hide notice
 * does nothing.
 */
package app.ui.editor.menu;

import com.zaltero.uiextensions.utils.KeyboardUtil;

class DismissCallback implements KeyboardUtil.HideListener {
    final TextToolHandler host;


    DismissCallback(TextToolHandler host) {
        this.host = host;
    }

    @Override
    public void onHidden() {
        host.pending = false;
    }

    @Override
    public void onWillHide(int hideTime) {
    }
}
