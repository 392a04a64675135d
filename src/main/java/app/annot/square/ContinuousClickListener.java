package app.annot.square;

import android.view.View;

/**
 * Turns drawing one square after another on and off.
 */
class ContinuousClickListener implements View.OnClickListener {
    final SquareTool tool;

    ContinuousClickListener(SquareTool tool) {
        this.tool = tool;
    }

    @Override
    public void onClick(View v) {
        tool.setVisible(!tool.continuous);
        tool.continuousButton.setImageResource(tool.getContinuousLabel(tool.continuous));
    }
}
