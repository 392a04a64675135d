/*
 * Shows one chapter's evaluation groups as a vertical list, taken from the launching intent
 * together with the book id, book info, page and chapter. onCreate reads every extra, titles the
 * screen with the chapter name and sets EvaluateGroupCloseListener on the back button. The list is
 * filled through GroupSelectAdapter, whose item taps go to EvaluateGroupItemClickListener, which
 * is handed this activity.
 */
package com.velvalix.frame.diandu.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.LayoutIds;
import app.download.ResourceId;
import app.ui.adapter.GroupSelectAdapter;

import com.velvalix.frame.diandu.bean.EvaluateGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择测评组（横屏）: the groups of a chapter; a tap evaluates that group alone.
 */
public class EvaluateGroupActivity extends BaseAppActivity {
    List<EvaluateGroup> groups;
    List<EvaluateGroup> selectedGroups = new ArrayList<>();
    String bookId;
    String bookInfo;
    int currentPage;
    String chapterId;
    String chapterName;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOrientation();
        setContentView(LayoutIds.activity_evaluate_group);
        // ActivityLauncher puts the groups last as a Serializable list
        groups = (List<EvaluateGroup>) getIntent().getSerializableExtra("groups");
        bookId = getIntent().getStringExtra("book_ID");
        bookInfo = getIntent().getStringExtra("book_info");
        // A missing "currentPage" extra gives page 0.
        currentPage = getIntent().getIntExtra("currentPage", 0);
        chapterId = getIntent().getStringExtra("chapter_id");
        chapterName = getIntent().getStringExtra("chapter_name");
        ((TextView) findViewById(ResourceId.tv_title)).setText(chapterName);
        findViewById(ResourceId.iv_back).setOnClickListener(new EvaluateGroupCloseListener(this));

        RecyclerView list = findViewById(ResourceId.rv_groups);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets its own ArrayList copy of groups, not the field itself; groups must be
        // non-null here, or the ArrayList constructor throws NullPointerException.
        GroupSelectAdapter adapter = new GroupSelectAdapter(new ArrayList<>(groups), this);
        adapter.setListener(new EvaluateGroupItemClickListener(this));
        list.setAdapter(adapter);
    }
}
