/*
 * Delivers loaded sentences to the activity. onResult stores the ReadingResult's sentences in
 * activity.sentences and passes them to onSentencesLoaded. onPageLoaded, a null or empty list, or
 * any failure passes null instead.
 */
package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.bean.ReadingResult;

import app.callback2.LoadCallback;

class DataLoadCallback implements LoadCallback {
    final PRViewActivity activity;

    DataLoadCallback(PRViewActivity pRViewActivity) {
        this.activity = pRViewActivity;
    }

    @Override
    public void onPageLoaded(int i, String str) {
        this.activity.onSentencesLoaded(null);
    }

    @Override
    public void onResult(Object obj) {
        try {
            ReadingResult readingResult = (ReadingResult) obj;
            this.activity.sentences = readingResult.getSentences();
            // Null and empty lists are reported alike, so onSentencesLoaded only ever sees a
            // non-empty list or null.
            if (this.activity.sentences == null || this.activity.sentences.size() == 0) {
                this.activity.onSentencesLoaded(null);
            } else {
                this.activity.onSentencesLoaded(this.activity.sentences);
            }
        } catch (Exception e) {
            this.activity.onSentencesLoaded(null);
        }
    }
}
