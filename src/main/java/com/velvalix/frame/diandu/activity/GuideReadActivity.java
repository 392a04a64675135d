/*
 * Shows one evaluation group under its description, with one sentence per line, and starts an
 * asynchronous permission check as soon as it opens. The check goes through Retrofit to
 * checkEvaluation or checkIsEvaluation, chosen by AppConfig.isNightMode, both called with
 * AppConfig.currentSubject and answered into GuideReadCallback. The start button reads requestDone
 * and readState. Until the check is done it asks the user to wait, without state "1" it refuses,
 * and otherwise it opens EvaluateActivity with this screen's extras and the group.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.config.AppConfig;
import app.download.LayoutIds;
import app.download.ResourceId;
import app.net.request.UrlBuilder;
import app.network.api.TextbookApi;

import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.view.ToastUtil;

import java.util.ArrayList;

/**
 * 跟读（竖屏）: one group's sentences and the start button. The evaluation permission is asked for on opening;
 * start opens the card evaluation of the group once it is granted.
 */
public class GuideReadActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Only the exact string "1" lets the evaluation start; null or any other value counts as no
     * permission.
     */
    String readState;
    /**
     * While this is false, a tap on start only shows the "please wait" toast.
     */
    boolean requestDone;
    EvaluateGroup group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOrientation();
        setContentView(LayoutIds.activity_guide_read);
        // ChooseGroupActivity hands one group, ActivityLauncher a list of one
        group = getIntent().getParcelableExtra("groupsBean");
        // When no single group came under "groupsBean", the first entry of the "groups" list is
        // used; that list must then be present and non-empty, or this throws.
        if (group == null) {
            ArrayList<EvaluateGroup> groups = getIntent().getParcelableArrayListExtra("groups");
            group = groups.get(0);
        }
        ((TextView) findViewById(ResourceId.tv_title)).setText(group.getDescription());
        StringBuilder text = new StringBuilder();
        // A group without items shows an empty text.
        if (group.getItems() != null) {
            for (EvaluateSentence sentence : group.getItems()) {
                // Each sentence gets its own trailing newline, so two sentences give "a\nb\n".
                text.append(sentence.getText()).append('\n');
            }
        }
        ((TextView) findViewById(ResourceId.tv_content)).setText(text);
        findViewById(ResourceId.tv_start).setOnClickListener(this);

        // A Retrofit instance is built for this screen alone, with Gson converting the responses.
        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder().baseUrl(UrlBuilder.baseUrl())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
        TextbookApi api = retrofit.create(TextbookApi.class);
        (AppConfig.isNightMode ? api.checkEvaluation(AppConfig.currentSubject) : api.checkIsEvaluation(AppConfig.currentSubject))
                .enqueue(new GuideReadCallback(this));
    }

    @Override
    public void onClick(View view) {
        if (!requestDone) {
            ToastUtil.makeToast(this, "正在检查测评权限，请稍候").show();
        } else if (!"1".equals(readState)) {
            ToastUtil.makeToast(this, "暂无测评权限").show();
        } else {
            Intent intent = new Intent(this, EvaluateActivity.class);
            // Every extra of this screen is copied first, then "groupsBean" is set, so the
            // evaluation screen gets the single group even when this screen was opened with a
            // list.
            intent.putExtras(getIntent());
            intent.putExtra("groupsBean", (android.os.Parcelable) group);
            startActivity(intent);
        }
    }
}
