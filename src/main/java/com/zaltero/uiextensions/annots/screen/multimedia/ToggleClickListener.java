package com.zaltero.uiextensions.annots.screen.multimedia;

import android.view.View;

import com.zaltero.uiextensions.utils.DisplayUtil;
import com.zaltero.uiextensions.utils.UiUtils;

/**
 * Flips the tool's enabled flag, updates its icon and saves the new value to settings.
 */
class ToggleClickListener implements View.OnClickListener {
    final MediaTool tool;

    ToggleClickListener(MediaTool tool) {
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped.
        if (UiUtils.isFastClick())
            return;

        tool.enabled = !tool.enabled;
        tool.toolItem.setIcon(tool.getIcon(tool.enabled));
        DisplayUtil.getSettings(tool.context).setEnabled(tool.enabled);
    }
}
