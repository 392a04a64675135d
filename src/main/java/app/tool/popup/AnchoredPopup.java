/*
 * Toolbar item that, on each layout change, repositions the owner's popup over the anchor item's
 * visible area. It does this only while the owner is the current tool handler and its popup is
 * showing, and it calls refreshPopup first.
 */
package app.tool.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

class AnchoredPopup extends com.zaltero.uiextensions.controls.toolbar.impl.LayoutAwareToolItem {
    final IconPickerDialog owner;

    AnchoredPopup(IconPickerDialog owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onLayoutChanged(int left, int top, int width, int height) {
        if (this.owner == this.owner.manager.getCurrentToolHandler() && this.owner.popup.isShowing()) {
            this.owner.refreshPopup();
            Rect rect = new Rect();
            this.owner.anchorItem.getContentView().getGlobalVisibleRect(rect);
            this.owner.popup.update(new RectF(rect));
        }

    }
}
