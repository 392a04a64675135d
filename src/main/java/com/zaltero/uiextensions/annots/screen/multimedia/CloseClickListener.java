/*
 * Tap handler that leaves the media tool by setting toolbar state 4 and clearing the toolbar's
 * current tool handler.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MediaTool tool;

    CloseClickListener(MediaTool tool) {
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        tool.toolbar.setState(4);
        tool.toolbar.setCurrentToolHandler(null);
    }
}
