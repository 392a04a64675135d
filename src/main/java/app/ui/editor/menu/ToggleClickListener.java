/*
 * Flips the handler's continuous mode on click, updating the toolbar icon and the annotation
 * helper setting together.
 */
package app.ui.editor.menu;

import android.view.View;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.UiHelper;

class ToggleClickListener implements View.OnClickListener {
    final TextToolHandler host;


    ToggleClickListener(TextToolHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Double clicks are ignored, so a quick second tap does not flip the state back.
        if (UiHelper.isDoubleClick()) {
            return;
        }
        host.toggleState = !host.toggleState;
        host.toolItem.setIcon(host.getToggleIcon(host.toggleState));
        AnnotHelper.of(host.context).setContinuous(host.toggleState);
    }
}
