/*
 * Receives speech test events for the voice test screen. On stop it shows a toast saying
 * recognition is in progress, each result is added to the list as a new row, and errors are only
 * logged. Volume updates are ignored.
 */
package com.velvalix.frame.diandu.activity;

import android.widget.Toast;

import app.log.Logger2;
import app.reader.core.module.listener.VoiceTestListener;
import com.velvalix.frame.diandu.bean.NamePair;
import com.velvalix.frame.diandu.view.ToastUtil;

import java.util.List;

class ReadVoiceRecognitionCallback implements VoiceTestListener {
    final ReadVoiceTestActivity activity;

    ReadVoiceRecognitionCallback(ReadVoiceTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        ToastUtil.makeToastWithDuration(activity, "正在识别...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVolume(int volume) {

    }

    @Override
    public void onResult(String result, List<String> words, List<String> details, String info, String extra) {
        // Words are joined with no separator, so ["he","llo"] gives "hello". The pair stores this
        // joined text together with the raw result string.
        String s = "";
        for (int i = 0; i < words.size(); i++) {
            s += words.get(i);
        }
        activity.results.add(new NamePair(s, result));
        // The whole list is passed again on every result, so the adapter receives all results so
        // far.
        activity.resultAdapter.setCatalog(activity.results);
    }

    @Override
    public void onError(boolean success, String msg) {
        Logger2.warn("ReadVoiceTestActivity", msg + "");
    }
}
