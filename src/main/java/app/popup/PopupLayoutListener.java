package app.popup;

import android.view.View;

import app.reader.ui.views.ScrollCallback;

/**
 * Listens to layout changes of the parent view that may affect the popup window size.
 */
class PopupLayoutListener implements ScrollCallback {
    private final PopupPresenter owner;

    PopupLayoutListener(PopupPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int width, int height, int oldWidth, int oldHeight) {
        // Resizes only while the window is showing and only when the reported size actually
        // changed.
        if (owner.popupWindow != null
                && owner.popupWindow.isShowing()
                && (oldWidth != width || oldHeight != height)) {
            owner.updateSize(width, height);
        }
    }
}
