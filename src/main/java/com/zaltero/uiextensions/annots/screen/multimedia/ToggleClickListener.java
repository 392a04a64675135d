/*
 * Flips a media tool's enabled flag on tap, swaps the toolbar icon to match and passes the new
 * value to AnnotHelper's continuous setting; a double tap is ignored so it cannot flip the flag
 * twice.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.view.View;

import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.UiHelper;

class ToggleClickListener implements View.OnClickListener {
    final MediaTool tool;

    ToggleClickListener(MediaTool tool) {
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        if (UiHelper.isDoubleClick())
            return;

        tool.enabled = !tool.enabled;
        tool.toolItem.setIcon(tool.getIcon(tool.enabled));
        AnnotHelper.of(tool.context).setContinuous(tool.enabled);
    }
}
