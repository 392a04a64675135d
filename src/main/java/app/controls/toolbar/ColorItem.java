package app.controls.toolbar;

import android.content.Context;

import app.res.drawable.controls.bar.ToolItem;

/**
 * A tool item that shows the current colour of its tool.
 */
public class ColorItem extends ToolItem {
    public ColorItem(Context context) {
        super(context);
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }
}
