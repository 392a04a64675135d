/*
 * Confirms deletion of the panel's selected review items: closes the delete dialog and shows the
 * progress dialog, then updates the visible items, so the progress dialog is already showing when
 * deleteSelected is called.
 */
package norratra;

import android.view.View;

class ReviewClickListener implements View.OnClickListener {
    final AnnotListPanel controller;

    ReviewClickListener(AnnotListPanel controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.deleteDialog.dismiss();
        controller.progressDialog.show();
        controller.updateVisibleItems();
        controller.deleteSelected();
    }
}
