/*
 * On click, shows the property popup with its arrow, anchored to the toolbar item's global visible
 * bounds.
 */
package app.ui.editor.menu;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

class ShowRectClickListener implements View.OnClickListener {
    final TextToolHandler host;
    final Rect rect;


    ShowRectClickListener(TextToolHandler host, Rect rect) {
        this.host = host;
        this.rect = rect;
    }

    @Override
    public void onClick(View v) {
        host.propertyPopup.setArrowVisible(true);
        // The rect is refilled on each click, so the popup tracks the item's current position.
        host.toolbarItem.getView().getGlobalVisibleRect(rect);
        host.propertyPopup.show(new RectF(rect), true);
    }
}
