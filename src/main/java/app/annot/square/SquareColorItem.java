package app.annot.square;

import android.content.Context;

import app.controls.toolbar.ColorItem;

/**
 * The colour item of the square tool's toolbar.
 */
class SquareColorItem extends ColorItem {
    final SquareTool tool;

    SquareColorItem(SquareTool tool, Context context) {
        super(context);
        this.tool = tool;
    }
}
