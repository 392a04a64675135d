/*
 * Click handler for the group list in ChooseGroupActivity. It reads the activity's page, chapter,
 * book and book-info fields and opens GuideReadActivity with them plus the tapped group, starting
 * at index 0.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.ui.adapter.GroupChooseAdapter;

class ChooseGroupItemListener implements GroupChooseAdapter.GroupChooseListener {

    final ChooseGroupActivity activity;

    ChooseGroupItemListener(ChooseGroupActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, GuideReadActivity.class);
        intent.putExtra("currentPage", activity.currentPage);
        intent.putExtra("chapter_id", activity.chapterId);//章节Id
        intent.putExtra("book_ID",activity.bookId);//bookId
        // The group at the clicked position is cast to Parcelable, so groupList entries must be
        // Parcelable or the cast throws.
        intent.putExtra("groupsBean",(Parcelable) activity.groupList.get(position));
        intent.putExtra("book_info", activity.bookInfo);
        intent.putExtra("index", 0);
        intent.putExtra("page", activity.page);
        activity.startActivity(intent);
    }
}
