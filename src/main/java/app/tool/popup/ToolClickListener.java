/*
 * Click handler that sets the owner manager's state to 4, then clears its current tool handler.
 */
package app.tool.popup;

import android.view.View;

import app.res.drawable.ViewerTouchListener;

class ToolClickListener implements View.OnClickListener {
    final IconPickerDialog owner;

    ToolClickListener(IconPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.manager.setState(4);
        owner.manager.setCurrentToolHandler((ViewerTouchListener) null);
    }
}
