/*
 * Builds a horizontal card list from the group's sentences with one extra summary card at the end,
 * plus a matching indicator list. onCreate also wires the record button to the scoring engine
 * chosen by AppConfig.isEvaluating, schedules a timer task every 200 ms, asks for the record-audio
 * permission, sends a subject check through Retrofit and, when the group has sentences, starts
 * fetching audio from downloadIndex. The engine reports back through onEvaluated and onError,
 * which clear the recording flag and redraw. onDestroy stops the timer, the handler messages, the
 * engine and both players.
 */
package com.velvalix.frame.diandu.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.download.EvaluateListener;
import app.audio.download.EvaluatePresenter;
import app.audio.download.YQEvaluatePresenter;
import app.config.AppConfig;
import app.database.LocalDataStore;
import app.download.LayoutIds;
import app.download.ReaderSdkManager;
import app.download.ResourceId;
import app.ise.result.data.entity.RecordItem;
import app.net.request.UrlBuilder;
import app.network.api.TextbookApi;
import app.reader.core.module.listener.EvaluateResult;
import app.ui.adapter.CardAdapter;
import app.ui.adapter.ReadIndicatorAdapter;

import com.velvalix.frame.diandu.XunFei.view.RecordButton;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.evaluate.EvaluateFileUtil;
import com.velvalix.frame.diandu.view.CardScaleHelper;
import com.velvalix.frame.diandu.view.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import okhttp3.Request;

/**
 * 跟读测评（卡片）: one card per sentence of the group and a summary card. The original audio of each sentence is
 * fetched through a signed url in turn and played from the cache; the record button records and scores the current
 * sentence, and its recording can be replayed.
 */
public class EvaluateActivity extends BaseAppActivity implements EvaluateResult {
    /**
     * Sentence cards followed by the summary card, so the last index is the summary; refreshPage
     * relies on that.
     */
    List sentences = new ArrayList<EvaluateSentence>();
    CardAdapter sentenceAdapter;
    ReadIndicatorAdapter indicatorAdapter;
    LinearLayoutManager layoutManager;
    CardScaleHelper listAdapter = new CardScaleHelper();
    int currentPosition;
    int lastPosition;
    Handler handler = new EvaluateMessageHandler(this);
    String audioUrl;
    /**
     * Index of the sentence whose audio the download loop fetches.
     */
    int downloadIndex;
    MediaPlayer originalPlayer;
    boolean originalPlaying;
    /**
     * Millisecond bounds of the sentence within its audio file, set by playSentence.
     */
    int playStartTime;
    int playEndTime;
    MediaPlayer recordPlayer;
    boolean recordPlaying;
    View statusIcon;
    String groupId;
    RecordButton recordButton;
    EvaluateListener engine;
    boolean recording;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOrientation();
        setContentView(LayoutIds.activity_evaluate);
        groupId = getIntent().getStringExtra("chapter_id");
        EvaluateGroup group = getIntent().getParcelableExtra("groupsBean");
        ((TextView) findViewById(ResourceId.tv_title)).setText(group.getDescription());
        if (group.getItems() != null) {
            sentences.addAll(group.getItems());
        }
        // 最后一张是总分卡
        EvaluateSentence summary = new EvaluateSentence();
        summary.setSummary(true);
        sentences.add(summary);

        statusIcon = findViewById(ResourceId.iv_status);
        RecyclerView cards = findViewById(ResourceId.rv_cards);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        cards.setLayoutManager(layoutManager);
        sentenceAdapter = new CardAdapter(sentences, new ArrayList<RecordItem>(), this);
        sentenceAdapter.setClickListener(new EvaluateSentenceClickListener(this, sentences, sentenceAdapter));
        cards.setAdapter(sentenceAdapter);
        listAdapter.attachToRecyclerView(cards);
        cards.addOnScrollListener(new EvaluateScrollListener(this));

        RecyclerView indicator = findViewById(ResourceId.rv_indicator);
        indicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new ReadIndicatorAdapter(this, sentences);
        indicator.setAdapter(indicatorAdapter);

        recordButton = findViewById(ResourceId.btn_record);
        recordButton.setOnRecordListener(new EvaluateRecordListener(this));
        // The engine gets this activity as its constructor argument and, through onResult, as its
        // EvaluateResult listener, before any recording can start.
        engine = AppConfig.isEvaluating ? new YQEvaluatePresenter(this) : new EvaluatePresenter(this);
        engine.onResult(this);
        timer = new Timer();
        // The first run is after 200 ms, then every 200 ms until onDestroy cancels the timer;
        // Timer runs the task on its own thread, not the main one.
        timer.schedule(new EvaluatePlaybackTimerTask(this), 200, 200);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder().baseUrl(UrlBuilder.baseUrl())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
        TextbookApi api = retrofit.create(TextbookApi.class);
        (AppConfig.isNightMode ? api.checkEvaluation(AppConfig.currentSubject) : api.checkIsEvaluation(AppConfig.currentSubject))
                .enqueue(new EvaluateResponseCallback(this));
        // More than one entry means at least one real sentence besides the summary card, so no
        // fetch starts for an empty group.
        if (sentences.size() > 1) {
            new EvaluateDownloadLoopThread(sentences).start();
        }
        refreshPage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, as one permission is requested; an empty result from a
        // cancelled request shows nothing.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this).setMessage("测评需要录音权限").setPositiveButton("确定", new EvaluateDialogClickListener(this))
                    .setOnCancelListener(new EvaluateCancelListener(this)).show();
        }
    }

    boolean isOriginalPlaying() {
        // MediaPlayer.isPlaying throws IllegalStateException when the player is in an invalid
        // state, which is treated as not playing.
        try {
            return originalPlayer != null && originalPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    boolean isRecordPlaying() {
        try {
            return recordPlayer != null && recordPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * 刷新当前页：录音按钮只在句子卡上可用
     */
    void refreshPage() {
        // The summary card is the last index. With 3 sentences plus the summary, the button is
        // enabled at positions 0 to 2 and disabled at 3.
        recordButton.setEnabled(currentPosition < sentences.size() - 1);
        recordButton.setText(recording ? "停止" : "录音");
        sentenceAdapter.notifyDataSetChanged();
    }

    /**
     * 播放原音：缓存里以 url 最后一段命名的文件，从句子的开始时间放到结束时间
     */
    void playSentence(int index) {
        try {
            EvaluateSentence sentence = (EvaluateSentence) sentences.get(index);
            // The file is looked up in the cache dir under the last path segment, so a path ending
            // in "/a/b.mp3" gives "b.mp3".
            String[] split = sentence.getAudioPath().split("/");
            // Start and stop are strings of seconds, so "1.25" becomes 1250 ms. A bad or missing
            // value throws and lands in the catch.
            playStartTime = (int) (Double.parseDouble(sentence.getStart()) * 1000);
            playEndTime = (int) (Double.parseDouble(sentence.getStop()) * 1000);
            originalPlayer = new MediaPlayer();
            originalPlayer.setDataSource(new File(getCacheDir(), split[split.length - 1]).getAbsolutePath());
            originalPlayer.setOnPreparedListener(new EvaluatePreparedListener(this, index));
            originalPlayer.setOnCompletionListener(new EvaluateCompletionListener(this, index));
            // Preparation is asynchronous; nothing plays until the player reports prepared to
            // EvaluatePreparedListener.
            originalPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure originalPlayer is null, which isOriginalPlaying and onDestroy treat
            // as having no player.
            originalPlayer = null;
        }
    }

    /**
     * 播放自己的录音
     */
    void playRecord(String path, EvaluateSentence sentence) {
        try {
            recordPlayer = new MediaPlayer();
            recordPlayer.setDataSource(path);
            recordPlayer.setOnPreparedListener(new EvaluateSentencePreparedListener(this, sentence));
            recordPlayer.setOnCompletionListener(new EvaluateSentenceCompletionListener(this, sentence));
            recordPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            recordPlayer = null;
        }
    }

    /**
     * 录音键：开始给当前句子录音评分，录音中再按则结束录音
     */
    void startRecord() {
        // A press while recording goes to the engine's onStart instead of starting another
        // scoring. The recording flag stays set until the engine calls onEvaluated or onError.
        if (recording) {
            engine.onStart();
            return;
        }
        if (isOriginalPlaying()) {
            originalPlayer.stop();
        }
        if (isRecordPlaying()) {
            recordPlayer.stop();
        }
        recording = true;
        // refreshPage disables the button on the summary card, so the cast here sees a sentence
        // card.
        engine.onSentenceEvaluated((EvaluateSentence) sentences.get(currentPosition), currentPosition);
        refreshPage();
    }

    @Override
    public void onVolume(int volume) {
    }

    @Override
    public void onEvaluated(EvaluateSentence sentence, int index) {
        recording = false;
        // Stores the path of this sentence's recording, built from the platform and sentence id,
        // under the sentence's audio id.
        LocalDataStore.getInstance().insertAudioPath(sentence.getAudioId(),
                EvaluateFileUtil.getAudioPath(this, AppConfig.getPlatform(), sentence.getId()));
        refreshPage();
        indicatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        recording = false;
        ToastUtil.makeToast(this, message).show();
        refreshPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer and pending handler messages are stopped so their work does not run against
        // the destroyed activity.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        engine.onStop();
        if (originalPlayer != null) {
            originalPlayer.release();
        }
        if (recordPlayer != null) {
            recordPlayer.release();
        }
    }

    /**
     * 下载一句原音
     */
    class EvaluateDownloadTask extends Thread {
        EvaluateActivity activity = EvaluateActivity.this;
        List sentences;
        String url;

        EvaluateDownloadTask(List sentences, String url) {
            this.sentences = sentences;
            this.url = url;
        }

        @Override
        public void run() {
            Request request = new Request.Builder().url(url).build();
            // run only enqueues the call; the download runs on the http client's threads and the
            // result goes to EvaluateDownloadCallback.
            ReaderSdkManager.getInstance().getHttpClient().newCall(request).enqueue(new EvaluateDownloadCallback(this));
        }
    }

    /**
     * 取下一句原音的签名地址
     */
    class EvaluateDownloadLoopThread extends Thread {
        EvaluateActivity activity = EvaluateActivity.this;
        List sentences;

        EvaluateDownloadLoopThread(List sentences) {
            this.sentences = sentences;
        }

        @Override
        public void run() {
            // Takes the sentence at downloadIndex. EvaluateUploadCallback is built with the
            // platform and the audio path and not kept, so its constructor starts the work.
            EvaluateSentence sentence = (EvaluateSentence) sentences.get(downloadIndex);
            new EvaluateUploadCallback(this, activity, AppConfig.platform, sentence.getAudioPath());
        }
    }
}
