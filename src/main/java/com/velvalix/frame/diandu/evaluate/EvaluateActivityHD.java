/*
 * Builds one list from the first group's sentences plus a trailing summary entry, and hands that
 * same list to the card adapter, the indicator adapter and the popup. A change the presenter makes
 * to an entry therefore shows in all three once updateSentence notifies them. The presenter is
 * created with this view and handed back through onResult. setPlayable receives the licence result
 * and either starts online playback at the current card or shows a no-permission dialog. Sharing
 * posts the summary score on the default EventBus.
 */
package com.velvalix.frame.diandu.evaluate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.LayoutIds;
import app.download.ResourceId;
import app.net.holder.ShareParams;
import app.ui.adapter.EvaluateCardAdapter;
import app.ui.adapter.ProgressIndicatorAdapter;

import com.velvalix.frame.diandu.activity.BaseAppActivity;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.view.EvaluatePopup;
import com.velvalix.frame.diandu.view.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评（横屏）: one card per sentence of the group plus a summary card with the average. Each card plays the
 * original, records and scores the reader, and replays the recording; the dots below show the progress.
 */
public class EvaluateActivityHD extends BaseAppActivity implements EvaluateView {
    String tag = "EvaluateActivityHD";
    EvaluateAction presenter;
    List<EvaluateSentence> sentences = new ArrayList<>();
    /**
     * Index in sentences of the card in focus; presenter calls and the share check use it, and it
     * starts at 0.
     */
    int currentPosition;
    ProgressIndicatorAdapter sentenceAdapter;
    EvaluateCardAdapter cardAdapter;
    DiscreteScrollView scrollView;
    ImageView shareButton;
    boolean canShare;
    EvaluatePopup sentencePopup;
    View popupAnchor;
    View popupButton;
    boolean selectEnabled = true;
    String chapterName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOrientation();
        setContentView(LayoutIds.activity_evaluate_hd);
        chapterName = getIntent().getStringExtra("chapter_name");
        ArrayList<EvaluateGroup> groups = getIntent().getParcelableArrayListExtra("groups");
        // Only the first group is used; with no group or no items the list holds just the summary
        // entry, so its size is 1.
        if (groups != null && groups.size() > 0 && groups.get(0).getItems() != null) {
            sentences.addAll(groups.get(0).getItems());
        }
        // 最后一项是总分
        EvaluateSentence summary = new EvaluateSentence();
        summary.setSummary(true);
        sentences.add(summary);

        ((TextView) findViewById(ResourceId.tv_title)).setText(chapterName);
        findViewById(ResourceId.iv_back).setOnClickListener(new EvaluateFinishClick(this));
        shareButton = findViewById(ResourceId.iv_share);
        shareButton.setOnClickListener(new EvaluateActionClick(this));
        popupAnchor = findViewById(ResourceId.rl_title);
        popupButton = findViewById(ResourceId.tv_list);
        popupButton.setOnClickListener(new EvaluateRetryClick(this));
        sentencePopup = new EvaluatePopup(this, sentences);
        sentencePopup.setListener(new EvaluateScrollStateListener(this));

        scrollView = findViewById(ResourceId.dsv_evaluate);
        cardAdapter = new EvaluateCardAdapter(sentences, this);
        cardAdapter.setListener(new EvaluateSentenceListener(this));
        scrollView.setAdapter(cardAdapter);
        scrollView.addOnItemChangedListener(new EvaluateScrollListener(this));

        RecyclerView indicator = findViewById(ResourceId.rv_indicator);
        indicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sentenceAdapter = new ProgressIndicatorAdapter(this, sentences);
        indicator.setAdapter(sentenceAdapter);

        // presenter is assigned only in onResult, so the constructor must call back onResult
        // before the next line runs, or checkLicense throws.
        new EvaluatePresenter(this);
        presenter.checkLicense();
    }

    @Override
    public void onResult(EvaluateAction result) {
        presenter = result;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setPlayable(final boolean playable) {
        // the licence reply may arrive on the network thread
        runOnUiThread(() -> {
            // Skips both playback and the dialog once the activity is finishing, since the reply
            // can arrive after the user has left.
            if (isFinishing()) {
                return;
            }
            if (playable) {
                presenter.playOnline(sentences, currentPosition);
            } else {
                new AlertDialog.Builder(this).setMessage("暂无测评权限").setPositiveButton("确定", new EvaluateDialogClickListener(this))
                        .setOnCancelListener(new EvaluateCancelListener(this)).show();
            }
        });
    }

    @Override
    public void setSelectEnabled(boolean selectEnabled) {
        this.selectEnabled = selectEnabled;
    }

    @Override
    public void updateSentence(List<EvaluateSentence> list, int deviation) {
        // deviation is the index of the changed card. Only that card is rebound, while the
        // indicator and the popup reload the whole list.
        cardAdapter.notifyItemChanged(deviation);
        sentenceAdapter.notifyDataSetChanged();
        sentencePopup.updateSentences(sentences);
        // The summary entry is last, so canShare turns true once it is evaluated. With 5 sentences
        // the summary sits at index 5, and the button is made visible here only if currentPosition
        // is also 5.
        canShare = sentences.get(sentences.size() - 1).isEvaluated();
        if (canShare && currentPosition == sentences.size() - 1) {
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    void startTest() {
        presenter.startTest(sentences, currentPosition);
    }

    /**
     * 分享总分
     */
    void onActionClick() {
        // Shares the summary entry's totalScore as the text, with the chapter name as the title.
        ShareParams shareParams = new ShareParams(1);
        shareParams.activity = this;
        shareParams.title = chapterName;
        shareParams.text = sentences.get(sentences.size() - 1).getTotalScore();
        org.greenrobot.eventbus.EventBus.getDefault().post(shareParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup so its window does not outlive the activity, then stops the
        // presenter.
        sentencePopup.dismissIfShowing();
        presenter.stop();
    }
}
