/*
 * Handles the dialog that offers to resume an unfinished word practice. Cancelling restarts from
 * word 0. Confirming restarts from the saved spell index, or one past it when spelling results
 * were saved, and adds those results to the activity's spellDatas. Both paths close the dialog
 * first and then call startPractice.
 */
package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.bean.WordFlag;
import com.velvalix.frame.diandu.bean.WordReport;
import com.velvalix.frame.diandu.view.ConfirmDialog;

import java.util.List;

class PracticeHalfwayListener implements ConfirmDialog.ConfirmListener {

    final PracticeWordActivity activity;
    final ConfirmDialog dialog;
    final WordReport halfwayData;


    PracticeHalfwayListener(PracticeWordActivity activity, ConfirmDialog dialog, WordReport halfwayData){
        this.activity=activity;
        this.dialog=dialog;
        this.halfwayData=halfwayData;
    }


    @Override
    public void onCancel() {
        this.dialog.dismiss();
        activity.currentIndex = 0;
        activity.startPractice(activity.currentIndex);

    }

    @Override
    public void onConfirm() {
        this.dialog.dismiss();


        List<WordFlag> spellDatas = halfwayData.getHalfway_datas().getSpell_datas();
        if (spellDatas != null && spellDatas.size() > 0) {
            // resume after the last spelled word and keep its earlier results
            activity.currentIndex = halfwayData.getHalfway_datas().getSpell_index() + 1;
            activity.spellDatas.addAll(halfwayData.getHalfway_datas().getSpell_datas());

        } else {
            // With no saved results the saved index itself is retried: spell_index 3 restarts at
            // word 3, whereas with saved results it would start at 4.
            activity.currentIndex = halfwayData.getHalfway_datas().getSpell_index();
        }
        activity.startPractice(activity.currentIndex);
    }
}
