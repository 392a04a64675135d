/*
 * Contract that PopupPresenter implements. PopupHost reaches it through ExtensionsManager to reuse
 * an existing panel and popup window.
 */
package app.popup;

import android.widget.PopupWindow;

import app.reader.ui.controls.panel.PopupPanel;

public interface PopupController {
    /**
     * PopupPresenter calls onShown after showPanel displays the window and again after each
     * updateSize.
     */
    public interface ShowCallback {
        void onShown();
    }

    void show();

    void dismiss();

    PopupWindow getPopupWindow();

    void setShowCallback(ShowCallback callback);

    PopupPanel getPanel();
}
