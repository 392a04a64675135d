/*
 * Forwards the record button's record event to the evaluate screen, which starts recording. It
 * holds no state of its own.
 */
package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.XunFei.view.RecordButton;

class EvaluateRecordListener implements RecordButton.OnRecordListener {
    final EvaluateActivity activity;

    EvaluateRecordListener(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecord() {
        activity.startRecord();
    }
}
