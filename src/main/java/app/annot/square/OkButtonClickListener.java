/*
 * Tapping OK clears the current tool handler, which ends the square tool.
 */
package app.annot.square;

import android.view.View;

import app.res.drawable.ViewerTouchListener;

/**
 * The OK button leaves the square tool.
 */
class OkButtonClickListener implements View.OnClickListener {
    final SquareTool tool;

    OkButtonClickListener(SquareTool tool) {
        this.tool = tool;
    }

    @Override
    public void onClick(View v) {
        // The cast fixes the static type of the null argument as ViewerTouchListener.
        tool.manager.setCurrentToolHandler((ViewerTouchListener) null);
    }
}
