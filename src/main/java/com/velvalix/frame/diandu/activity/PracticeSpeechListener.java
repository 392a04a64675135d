/*
 * Receives recognized text pieces for PracticeWordActivity, but only while evaluating is set. The
 * piece at textList's last index posts RecognizeFinishEvent. Any other piece is appended to
 * resultText, reformatted by formatResult and announced with RecognizeProgressEvent.
 */
package com.velvalix.frame.diandu.activity;

import reader.sdk.core.module.event.RecognizeFinishEvent;
import reader.sdk.core.module.event.RecognizeProgressEvent;
import app.callback2.PathCallback;

class PracticeSpeechListener implements PathCallback {

    final PracticeWordActivity activity;

    PracticeSpeechListener(PracticeWordActivity activity){
        this.activity=activity;
    }


    @Override
    public void onPathReady(String s, int i) {


        if(!activity.evaluating)
            return;


        // The final piece itself is not appended to resultText.
        if(i==activity.textList.size()-1){

            final RecognizeFinishEvent event = new RecognizeFinishEvent();

            org.greenrobot.eventbus.EventBus.getDefault().post(event);


        }else {

             activity.resultText+=s;

             activity.resultText=  activity.formatResult(activity.resultText);

            final RecognizeProgressEvent event = new RecognizeProgressEvent();

            org.greenrobot.eventbus.EventBus.getDefault().post(event);

        }


    }
}
