/*
 * Shows the evaluation groups of one chapter in a vertical list. onCreate reads the intent extras:
 * the chapter name becomes the title, the groups arrive as a parcelable array list, and the
 * chapter, book and page values are held in fields. The adapter gets the groups and a
 * ChooseGroupItemListener, which handles the taps.
 */
package com.velvalix.frame.diandu.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.LayoutIds;
import app.download.ResourceId;
import app.ui.adapter.GroupChooseAdapter;

import com.velvalix.frame.diandu.bean.EvaluateGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择测评组（竖屏）: the groups of a chapter; a tap opens the follow-read of that group.
 */
public class ChooseGroupActivity extends BaseAppActivity {
    int currentPage;
    String chapterId;
    String bookId;
    List groupList;
    String bookInfo;
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOrientation();
        setContentView(LayoutIds.activity_choose_group);
        // A missing int extra falls back to 0.
        currentPage = getIntent().getIntExtra("currentPage", 0);
        chapterId = getIntent().getStringExtra("chapter_id");
        bookId = getIntent().getStringExtra("book_ID");
        bookInfo = getIntent().getStringExtra("book_info");
        page = getIntent().getIntExtra("page", 0);
        ArrayList<EvaluateGroup> groups = getIntent().getParcelableArrayListExtra("groups");
        // The same list instance backs both groupList and the adapter.
        groupList = groups;
        ((TextView) findViewById(ResourceId.tv_title)).setText(getIntent().getStringExtra("chapter_name"));

        RecyclerView list = findViewById(ResourceId.rv_groups);
        list.setLayoutManager(new LinearLayoutManager(this));
        GroupChooseAdapter adapter = new GroupChooseAdapter(groups, this);
        adapter.setListener(new ChooseGroupItemListener(this));
        list.setAdapter(adapter);
    }
}
