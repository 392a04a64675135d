/*
 * Response handler for a MathVideosRequest. On success it stores the knowledge groups in the
 * shared AppConfig.bookList and, if showAfterLoad is set and the list is non-empty, shows the
 * exercises; errors are ignored.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Context;

import com.velvalix.frame.diandu.bean.KnowledgeGroup;

import java.util.List;

import app.log.Logger2;
import app.config.AppConfig;
import app.net.request.MathVideosRequest;

class ExerciseListCallback extends MathVideosRequest {
    final boolean showAfterLoad;
    final PRViewActivity activity;

    ExerciseListCallback(PRViewActivity pRViewActivity, Context context, String str, String str2, boolean z) {
        super(context, str, str2);
        this.activity = pRViewActivity;
        this.showAfterLoad = z;
    }

    @Override
    public void onSuccess(List<KnowledgeGroup> list) {
        Logger2.warn("PRViewActivity", "chengg");
        // Overwritten even with null or an empty list, before the show check runs.
        AppConfig.bookList = list;
        if (this.showAfterLoad && list != null && list.size() != 0) {
            this.activity.showExercises();
        }
    }

    @Override
    public void onError(int i, String str) {
    }
}
