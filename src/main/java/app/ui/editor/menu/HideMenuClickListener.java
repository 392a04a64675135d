/*
 * On click, puts the tool manager into state 4 and clears its current tool handler, so no tool
 * handler stays active.
 */
package app.ui.editor.menu;

import android.view.View;
import app.res.drawable.ViewerTouchListener;

class HideMenuClickListener implements View.OnClickListener {
    final TextToolHandler host;


    HideMenuClickListener(TextToolHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.toolManager.setState(4);
        host.toolManager.setCurrentToolHandler((ViewerTouchListener) null);
    }
}
