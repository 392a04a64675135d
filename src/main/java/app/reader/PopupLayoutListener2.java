/*
 * Scroll callback that moves the IdRes panel's popup to (i, i2). It does so only while the popup
 * is showing, the panel is its host's current panel, and (i, i2) differs from (i3, i4).
 */
package app.reader;

import android.view.View;

import app.widget.ScrollCallback;

class PopupLayoutListener2 implements ScrollCallback {
    final IdRes panel;

    PopupLayoutListener2(IdRes idRes) {
        this.panel = idRes;
    }

    public void onScrollChanged(View view, int i, int i2, int i3, int i4) {
        if (this.panel.popupWindow != null && this.panel.popupWindow.isShowing() && this.panel.panelHost != null && this.panel.panelHost.getCurrentPanel() == this.panel && (i3 != i || i4 != i2)) {
            this.panel.relocatePopup(i, i2);
        }
    }
}
