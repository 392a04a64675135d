/*
 * Deactivates the AttachmentDialog once its panel is gone. Each of the three overridden a(...)
 * callbacks ignores its arguments and only checks whether the dialog's panel visibility is GONE,
 * calling setActive(false) if so; while the panel is visible or invisible, these callbacks leave
 * the dialog unchanged.
 */
package cytafen;

import android.view.View;

import com.zaltero.uiextensions.utils.PageEventAdapter;

class VisibilityListener extends PageEventAdapter {
    final AttachmentDialog dialog;

    VisibilityListener(AttachmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(boolean animation, int[] location) {
        if (dialog.panel.getVisibility() == View.GONE) {
            dialog.setActive(false);
        }
    }

    @Override
    public void a(boolean animation, int w, int h) {
        if (dialog.panel.getVisibility() == View.GONE) {
            dialog.setActive(false);
        }
    }

    @Override
    public void a(boolean back, int mode, int[] location) {
        if (dialog.panel.getVisibility() == View.GONE) {
            dialog.setActive(false);
        }
    }
}
