/*
 * Coordinates sentence evaluation for one screen: it plays a time range of each sentence's source
 * audio (downloading the file first if it is absent), plays the user's recording from the cache,
 * runs a countdown test through the recording component, and writes the average score into the
 * last list entry. The sentences, currentIndex, mode, playerState, isTesting and remainingTime
 * fields are shared with the player, timer, record and download callbacks in this package. The
 * constructor hands itself to the view and wires both listeners, so it must run before any action
 * is used.
 */
package com.velvalix.frame.diandu.evaluate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.log.Logger2;
import app.download.ReaderSdkManager;
import app.network.api.TextbookApi;
import app.config.AppConfig;
import app.audio.download.EvaluateListener;
import app.audio.download.YQEvaluatePresenter;
import app.net.request.UrlBuilder;

import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.utils.AudioPlayer2;
import com.velvalix.frame.diandu.utils.CacheFiles;
import com.velvalix.frame.diandu.utils.PrefsUtil;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.diandu.view.ToastUtil;

import java.io.File;
import java.util.List;

import com.google.gson.JsonObject;
import okhttp3.CacheControl;
import okhttp3.Request;

public class EvaluatePresenter implements EvaluateAction {
    String tag = "EvaluatePresenter";
    Context context;
    List<EvaluateSentence> sentences;
    /**
     * Test countdown in milliseconds, set by estimateDuration and lowered by tickInterval on each
     * timer tick.
     */
    long remainingTime;
    /**
     * Recording and scoring component; AppConfig.isEvaluating chooses its implementation in the
     * constructor.
     */
    EvaluateListener player;
    boolean isPlaying;
    /**
     * Index of the sentence the last action targeted; the download replay and the record error
     * path reuse it.
     */
    int currentIndex;
    /**
     * 0 before any playback, 1 after playOnline loads source audio, 2 after playRecording loads
     * the user's recording.
     */
    int mode = 0;
    private AudioPlayer2 audioPlayer;
    boolean isTesting;
    /**
     * Timer period in milliseconds, used both as the delay between ticks and as the amount
     * subtracted on each tick.
     */
    long tickInterval = 700;
    Handler timerHandler = new EvaluateTimerHandler(EvaluatePresenter.this);
    EvaluateView view;
    int playerState;

    public EvaluatePresenter(EvaluateView view) {
        this.view = view;
        view.onResult(this);
        context = view.getContext();
        // When AppConfig.isEvaluating is set, YQEvaluatePresenter is used; otherwise the
        // EvaluatePresenter of the app.audio.download package is used.
        player = AppConfig.isEvaluating ? new YQEvaluatePresenter(context) : new app.audio.download.EvaluatePresenter(context);
        audioPlayer = new AudioPlayer2(context);
        audioPlayer.setListener(new EvaluatePlayerListener(this));
        // Results and errors from the recorder go to EvaluateRecordListener, which ends the test
        // and unlocks sentence selection.
        player.onResult(new EvaluateRecordListener(this, view));
    }

    void refreshSentence(int deviation) {
        view.updateSentence(sentences, deviation);
    }

    void updateRemainingTime(long remainingTime, int index) {
        // Stores the countdown on the sentence so the view can draw it; -1 is passed when the
        // countdown ends or is cut short.
        EvaluateSentence listenItem = sentences.get(index);
        listenItem.setRemainingTime(remainingTime);
        view.updateSentence(sentences, index);
    }

    /**
     * 下载音频文件
     */
    private void downloadAudio(String url) {
        Logger2.info(tag, "下载_" + url);
        ToastUtil.makeToast(context, "下载中，请稍后重试").show();
        File tempFile;
        File targetFile;
        // The same relative audio path is used twice: under the local root as the saved file, and
        // after the remote base URL as the download address.
        targetFile = new File(ResourceUtils.getRootPath() + url);
        targetFile.getParentFile().mkdirs();

        // The session id is added as a query string before the URL is signed with the platform and
        // the stored token.
        url = UrlBuilder.szjcBaseUrl() + url + "?" + AppConfig.sessionId;
        tempFile = new File(targetFile.getAbsolutePath() + "_tmp");
        // FORCE_NETWORK makes OkHttp skip its cache, so the file is always fetched from the
        // server.
        Request request = new Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url(CacheFiles.buildUrl(UrlBuilder.urlSignatureUrl(AppConfig.getPlatform(), PrefsUtil.getValidToken(context, AppConfig.platform), url, "0"))).build();
        // The call runs asynchronously; EvaluateDownloadCallback saves the file and then calls
        // playOnline again for currentIndex.
        ReaderSdkManager.getInstance().getHttpClient().newCall(request).enqueue(new EvaluateDownloadCallback(this, tempFile, targetFile));

    }

    /**
     * 计算录音的预估时长
     */
    private long estimateDuration(String content) {
        long duration;
        // When serverUrl is "12", whitespace-separated words count 600 ms each; otherwise every
        // character counts 500 ms, and 2000 ms is added in both cases. "good morning" gives
        // 2*600+2000 = 3200 ms in the first branch and 12*500+2000 = 8000 ms in the second.
        if ("12".equals(AppConfig.serverUrl)) {
            String[] words = content.trim().split("\\s+");
            duration = words.length * 600;
        } else {
            duration = content.length() * 500;
        }
        duration += 2000;
        return duration;
    }

    /**
     * 计算总分
     */
    final void computeAverageScore() {
        // Averages every entry except the last and stops without changes if any of them is not yet
        // evaluated. Scores are parsed as doubles and truncated, then the mean is rounded half up:
        // 80.7, 90 and 75 give 80+90+75 = 245, 245/3 = 81.67, plus 0.5 gives 82. With a single
        // entry the loop is skipped and 0.0/0 is NaN, which casts to 0.
        int total = 0;
        for (int i = 0, size = sentences.size(); i < size - 1; i++) {
            if (sentences.get(i).isEvaluated()) {
                total += (int) Double.parseDouble(sentences.get(i).getScore());
            } else {
                return;
            }
        }
        sentences.get(sentences.size() - 1).setScore((int) (total * 1.0 / (sentences.size() - 1) + 0.5));
        sentences.get(sentences.size() - 1).setEvaluated(true);
        view.updateSentence(sentences, sentences.size() - 1);
    }

    /**
     * 显示下载失败
     */
    final void showLoadError(String message) {
        ((Activity) context).runOnUiThread(new EvaluateLoadErrorRunnable(EvaluatePresenter.this));
    }

    @Override
    public void stop() {
        // Pending timer ticks are removed first, so no countdown message reaches the recorder
        // after it has been stopped.
        timerHandler.removeCallbacksAndMessages(null);
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (player != null) {
            player.onStop();
        }
    }

    @Override
    public void checkLicense() {
        // A new Retrofit client is built on each check; AppConfig.isNightMode chooses which of the
        // two endpoints is called for the current subject, and the answer arrives in
        // EvaluateLicenseCallback.
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.baseUrl(UrlBuilder.baseUrl());
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

        TextbookApi textbookApi = builder.build().create(TextbookApi.class);
        retrofit2.Call<JsonObject> call = AppConfig.isNightMode ? textbookApi.checkEvaluation(AppConfig.currentSubject) : textbookApi.checkIsEvaluation(AppConfig.currentSubject);
        call.enqueue(new EvaluateLicenseCallback(this));
    }

    @Override
    public void playOnline(List<EvaluateSentence> sentences, int deviation) {
        // A null list or the last index, which holds the average score and has no source audio
        // range, only stops playback.
        if (sentences == null || sentences.size() - 1 == deviation) {
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
            return;
        }
        // Source playback is refused while a test is running.
        if (isTesting) {
            ToastUtil.makeToast(context, "测评中…").show();
            return;
        }
        this.sentences = sentences;
        // A second tap on the sentence already loaded in mode 1 stops it in state 2 and resumes it
        // in state 1; any other state falls through to a fresh start.
        if (mode == 1 && currentIndex == deviation) {
            if (playerState == 2) {
                audioPlayer.stop();
                return;
            }
            if (playerState == 1) {
                audioPlayer.resume();
                return;
            }
        }
        audioPlayer.stop();
        currentIndex = deviation;
        mode = 1;

        if (sentences != null && sentences.size() > deviation) {
            Logger2.warn(tag, "onListenOnline: sid==" + sentences.get(deviation).getSid() + "...start==" + sentences.get(deviation).getStart() + "...stop==" + sentences.get(deviation).getStop());
            File mediaFile = new File(ResourceUtils.getRootPath() + sentences.get(deviation).getAudioPath());
            File file = mediaFile;
            if (file.exists()) {
                // Start and stop are seconds held as strings and become milliseconds, so "1.25"
                // gives 1250.
                int start = (int) (Double.parseDouble(sentences.get(deviation).getStart()) * 1000);
                int end = (int) (Double.parseDouble(sentences.get(deviation).getStop()) * 1000);
                audioPlayer.playRange(sentences.get(deviation), file, start, end);
            } else {
                // EvaluateDownloadCallback calls playOnline again with currentIndex once the file
                // has been saved.
                downloadAudio(sentences.get(deviation).getAudioPath());
            }
        }
    }

    @Override
    public void playRecording(List<EvaluateSentence> sentences, int deviation) {
        // Unlike playOnline, the stop-or-resume check on a second tap runs before the isTesting
        // check, so it still works during a test.
        if (mode == 2 && currentIndex == deviation) {
            if (playerState == 2) {
                audioPlayer.stop();
                return;
            }
            if (playerState == 1) {
                audioPlayer.resume();
                return;
            }
        }
        audioPlayer.stop();
        if (isTesting) {
            ToastUtil.makeToast(context, "测评中…").show();
            return;
        }

        mode = 2;

        this.sentences = sentences;
        this.currentIndex = deviation;

        // Reads the recording from the path EvaluateFileUtil builds from the platform and the
        // sentence id.
        File file = new File(EvaluateFileUtil.getAudioPath(context, AppConfig.getPlatform(), sentences.get(currentIndex).getSid()));
        Logger2.warn(tag, "" + EvaluateFileUtil.getAudioPath(context, AppConfig.getPlatform(), sentences.get(currentIndex).getSid()));
        audioPlayer.playRecord(sentences.get(currentIndex), file);
    }

    @Override
    public void startTest(List<EvaluateSentence> sentences, int deviation) {
        // Calling this while a test runs acts as a stop: pending ticks are dropped, the countdown
        // is cleared with -1 and player.onStart is called, the same call the timer makes when time
        // runs out. isTesting stays true here until the record listener reports a result or an
        // error.
        audioPlayer.stop();
        this.sentences = sentences;
        if (isTesting) {
            Logger2.warn(tag, "stop test");
            timerHandler.removeMessages(0);
            updateRemainingTime(-1, deviation);
            player.onStart();
            return;
        }

        Logger2.warn(tag, "start test");
        isTesting = true;
        // Sentence selection stays locked until EvaluateRecordListener unlocks it.
        view.setSelectEnabled(false);
        if (player != null) {
            EvaluateSentence sentence = sentences.get(deviation);
            player.onSentenceEvaluated(sentence, deviation);
            // The countdown length comes from the sentence text, for example 3200 ms for "good
            // morning" on the word-count branch.
            remainingTime = estimateDuration(sentence.getContent());
            Logger2.warn(tag, "totalTime:" + remainingTime);
            sentence.setTotalTime(remainingTime);

            // The first tick fires after tickInterval and carries the sentence index in arg1,
            // which every later tick copies forward.
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = deviation;
            timerHandler.sendMessageDelayed(msg, tickInterval);
        }
    }
}
