/*
 * Dismisses the activity's tip popup when the bound view is clicked, leaving any pending item in
 * place.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
    final PRViewActivity activity;

    PanelClickListener(PRViewActivity pRViewActivity) {
        this.activity = pRViewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.tipPopup.dismiss();
    }
}
