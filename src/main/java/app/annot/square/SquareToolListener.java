package app.annot.square;

import app.res.drawable.controls.propertybar.PropertyBar;

/**
 * Hands the values picked in the property bar to the square tool while it is the current tool.
 */
class SquareToolListener implements PropertyBar.AnnotListener {
    final SquareTool tool;

    SquareToolListener(SquareTool tool) {
        this.tool = tool;
    }

    @Override
    public void onValueChanged(long property, int value) {
        if (tool.manager.getCurrentToolHandler() != tool)
            return;
        if (property == 1)
            tool.setColor(value);
        else if (property == 2)
            tool.setOpacity(value);
    }

    @Override
    public void onValueChanged(long property, float value) {
        if (tool.manager.getCurrentToolHandler() == tool && property == 4)
            tool.setStrokeWidth(value);
    }
}
