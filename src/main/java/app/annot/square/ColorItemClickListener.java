/*
 * Shows the square tool's property bar anchored at the tapped colour item's on-screen bounds.
 */
package app.annot.square;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The colour item shows the property bar under itself.
 */
class ColorItemClickListener implements View.OnClickListener {
    final SquareTool tool;
    final Rect rect;

    ColorItemClickListener(SquareTool tool, Rect rect) {
        this.tool = tool;
        this.rect = rect;
    }

    @Override
    public void onClick(View v) {
        // Each click overwrites the shared rect with the view's visible bounds in global screen
        // coordinates, and a RectF copy of it is then passed on.
        v.getGlobalVisibleRect(rect);
        tool.properties.show(new RectF(rect), false);
    }
}
