/*
 * Toolbar item that, when the layout changes, moves the open property popup to the item's current
 * on-screen bounds.
 */
package app.ui.editor.menu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import com.zaltero.uiextensions.controls.toolbar.impl.LayoutAwareToolItem;

class MenuPopupWindow extends LayoutAwareToolItem {
    final TextToolHandler host;


    MenuPopupWindow(TextToolHandler host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    public void onLayoutChanged(int tabId, int x, int y, int type) {
        // Layout events while another tool handler is current are ignored, so only the active text
        // tool moves its popup.
        if (host != host.toolManager.getCurrentToolHandler()) {
            return;
        }
        if (host.propertyPopup.isShowing()) {
            Rect rect = new Rect();
            host.toolbarItem.getView().getGlobalVisibleRect(rect);
            host.propertyPopup.updateRect(new RectF(rect));
        }
    }
}
