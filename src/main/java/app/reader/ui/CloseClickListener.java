/*
 * Closes the floating page view on click and returns the owner to tool mode 1.
 */
package app.reader.ui;

import android.view.View;

import app.res.drawable.ExtensionsManager;
import app.floatwindow.PdfViewHolder;

class CloseClickListener implements View.OnClickListener {
    final PanZoomModule owner;

    CloseClickListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public void onClick(View arg0) {
        if (owner.pageHolder.get() != null) {
            ((PageView) owner.pageHolder.get()).close();
            // The view is closed through the holder before release, while get() still returns it.
            // The shared PdfViewHolder then loses its parent view and the visible flag is cleared.
            owner.pageHolder.release();
            PdfViewHolder.getInstance().setParentView(null);
            owner.floatWindowVisible = false;
            ((ExtensionsManager) owner.extensionsManager).setToolMode(1);
        }
    }
}
