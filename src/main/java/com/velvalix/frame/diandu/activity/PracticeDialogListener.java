/*
 * Handles the practice confirm dialog. Confirming only dismisses it. Cancelling dismisses and
 * finishes when no platform is set, and otherwise submits the spell data with submit type 0.
 */
package com.velvalix.frame.diandu.activity;

import android.text.TextUtils;

import com.velvalix.frame.diandu.view.ConfirmDialog;

import app.config.AppConfig;

class PracticeDialogListener implements ConfirmDialog.ConfirmListener {
    final PracticeWordActivity activity;

    PracticeDialogListener(PracticeWordActivity practiceWordActivity) {
        this.activity = practiceWordActivity;
    }

    @Override
    public void onCancel() {
        // TextUtils.isEmpty treats a null platform and an empty one alike.
        if (TextUtils.isEmpty(AppConfig.platform)) {
            this.activity.dialog.dismiss();
            this.activity.finish();
            return;
        }
        this.activity.submitData.setSpell_datas(this.activity.spellDatas);
        this.activity.submitData.setSubmit_type(0);
        // Submission leaves the dialog open; any closing then depends on what submit does.
        this.activity.submit(this.activity.submitData, true, false, false, false);
    }

    @Override
    public void onConfirm() {
        this.activity.dialog.dismiss();
    }
}
