/*
 * View callback added by MultimediaModule; a() closes the tool panel's popup only when the panel
 * exists and its popup is showing, and b() does nothing.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import com.zaltero.sdk.PDFViewCtrl;

class PopupDismissListener implements PDFViewCtrl.j_2 {
    final MultimediaModule module;

    PopupDismissListener(MultimediaModule module) {
        this.module = module;
    }

    @Override
    public void a() {
        if (module.toolPanel != null && module.toolPanel.getPopup() != null && module.toolPanel.getPopup().isShowing()) {
            module.toolPanel.getPopup().dismiss();
        }
    }

    @Override
    public void b() {
    }
}
