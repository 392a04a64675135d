/*
 * Lists the knowledge videos of the lesson named by "lesson_id" in a KnowledgeAdapter built with
 * the intent's "play_mode"; item taps go to KnowledgeClickListener. The items come from
 * DataUtils.getKnowledgesById. That lookup runs at once when AppConfig.bookList is already set.
 * Otherwise it runs after MathVideosRequest succeeds and stores the fetched groups in
 * AppConfig.bookList.
 */
package com.velvalix.frame.diandu.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevio.clickread.R;
import com.velvalix.frame.diandu.bean.KnowledgeGroup;
import com.velvalix.frame.diandu.bean.Knowledges;
import com.velvalix.frame.diandu.utils.DataUtils;

import java.util.List;

import app.config.AppConfig;
import app.net.request.MathVideosRequest;
import app.ui.adapter.KnowledgeAdapter;

/**
 * 一课的知识点视频列表，点击后播放
 */
public class MathVideoListActivity extends BaseAppActivity {

    List<Knowledges> knowledges;
    int playMode;

    private KnowledgeAdapter adapter;
    private int lessonId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_video_list);
        // Missing extras give lesson 0 and play mode 0.
        lessonId = getIntent().getIntExtra("lesson_id", 0);
        playMode = getIntent().getIntExtra("play_mode", 0);

        adapter = new KnowledgeAdapter(this, playMode);
        adapter.setListener(new KnowledgeClickListener(this));
        RecyclerView list = (RecyclerView) findViewById(R.id.video_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.video_list_close).setOnClickListener(new FinishClickListener(this));

        if (AppConfig.bookList != null) {
            showKnowledges();
        } else {
            // Constructing the anonymous request is the only step taken with it; its onError does
            // nothing, so a failed fetch leaves the list unloaded and is not retried.
            new MathVideosRequest(this, AppConfig.appVersion, AppConfig.getPlatform()) {
                @Override
                public void onSuccess(List<KnowledgeGroup> list) {
                    // The groups are kept globally, so a later opening of this screen skips the
                    // request.
                    AppConfig.bookList = list;
                    showKnowledges();
                }

                @Override
                public void onError(int code, String error) {
                }
            };
        }
    }

    void showKnowledges() {
        knowledges = DataUtils.getKnowledgesById(lessonId);
        // The whole list is redrawn after its items are replaced.
        adapter.setItems(knowledges);
        adapter.notifyDataSetChanged();
    }
}
