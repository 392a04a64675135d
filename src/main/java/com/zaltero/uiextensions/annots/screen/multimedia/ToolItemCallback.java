/*
 * Toolbar item handler for one media tool: a tap makes the tool current and sets toolbar state 6,
 * a tap while it is already current clears it and sets state 4, and getType asks the tool for the
 * type of the stored label.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import app.res.drawable.controls.host.ToolbarHost;

class ToolItemCallback implements ToolbarHost.ToolHandler {
    final MediaTool tool;
    final String label;

    ToolItemCallback(MediaTool tool, String label) {
        this.tool = tool;
        this.label = label;
    }

    @Override
    public void onItemClicked(int id) {
        // A second tap on the item (the toolbar unchecks it) leaves the tool.
        if (tool.toolbar.getCurrentToolHandler() == tool) {
            tool.toolbar.setCurrentToolHandler(null);
            tool.toolbar.setState(4);
            return;
        }
        tool.toolbar.setCurrentToolHandler(tool);
        tool.toolbar.setState(6);
    }

    @Override
    public int getType() {
        return tool.getToolType(label);
    }
}
