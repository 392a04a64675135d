/*
 * Opens the evaluate screen for one tapped group, passing on the book, page, chapter id and
 * chapter name that the group screen already holds.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

import app.download.ActivityLauncher;
import app.ui.adapter.GroupSelectAdapter;

class EvaluateGroupItemClickListener implements GroupSelectAdapter.GroupSelectListener {
    final EvaluateGroupActivity activity;

    EvaluateGroupItemClickListener(EvaluateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clearing first means the launched screen always gets exactly one group, the one at the
        // tapped position.
        activity.selectedGroups.clear();
        activity.selectedGroups.add(activity.groups.get(position));
        ActivityLauncher.getInstance().startEvaluate(activity, activity.bookInfo, activity.currentPage, activity.chapterId, activity.chapterName, activity.selectedGroups);
    }
}
