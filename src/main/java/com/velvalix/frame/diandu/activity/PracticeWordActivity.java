/*
 * Runs a spelling drill over a WordReport that PracticeWordLoadThread reads as JSON from the
 * intent's data URI. Once words arrive, a saved halfway state brings up a resume dialog; otherwise
 * practice starts at word 0. For each word, startPractice shows the meaning, splits the word into
 * expected characters, clears the typed text and plays the word's audio. EventBus events then
 * redraw the input, delete the last letter, or judge the spelling. Past the last word, the
 * collected flags are submitted and PracticeResultDialog opens; onResultConfirmed fetches the
 * report that showReport writes into the screen. Leaving before the end goes through a confirm
 * dialog.
 */
package com.velvalix.frame.diandu.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.download.LayoutIds;
import app.download.ResourceDrawable;
import app.download.ResourceId;
import app.net.holder.InputCompleteEvent;
import app.net.request.UrlBuilder;
import app.network.api.TextbookApi;
import app.ui.adapter.InputAdapter;
import app.ui.adapter.KeyboardAdapter;

import com.google.gson.Gson;
import com.velvalix.frame.diandu.bean.SubmitRequest;
import com.velvalix.frame.diandu.bean.WordDetail;
import com.velvalix.frame.diandu.bean.WordFlag;
import com.velvalix.frame.diandu.bean.WordFlag2;
import com.velvalix.frame.diandu.bean.WordReport;
import com.velvalix.frame.diandu.view.ConfirmDialog;
import com.velvalix.frame.diandu.view.PracticeResultDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import reader.sdk.core.module.event.RecognizeFinishEvent;
import reader.sdk.core.module.event.RecognizeProgressEvent;

/**
 * 单词拼写练习: the words of a catalog (the intent's data, a JSON document) one after another; the word is played,
 * spelled on the letter keyboard and marked right or wrong. A practice left halfway can be resumed; the spellings
 * are submitted and their report shown at the end.
 */
public class PracticeWordActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Null until a non-empty word list is loaded; onClick and onBackPressed do nothing special
     * while it is null.
     */
    WordReport wordData;
    WordReport wordReport;
    ImageView soundView;
    ConfirmDialog dialog;
    /**
     * Shared by finishPractice and onBackPressed, which both set its catalog and spell index.
     */
    SubmitRequest submitData = new SubmitRequest();
    /**
     * One WordFlag is appended for each judged word, in practice order.
     */
    List<WordFlag> spellDatas = new ArrayList<>();
    /**
     * Index of the word in play; it equals the word count once the last word is passed.
     */
    int currentIndex;
    /**
     * True from startPractice until onInputComplete judges the word, so a repeated completion
     * event is ignored and deletions only apply while spelling.
     */
    boolean evaluating;
    /**
     * Key labels: a to z, then one empty string as the 27th key.
     */
    List<String> textList = new ArrayList<>();
    /**
     * Letters typed for the current word; non-letter characters of the word are not part of it.
     */
    String resultText = "";
    private String catalogId;
    private TextView meaningText;
    private TextView resultView;
    private View retryView;
    private View nextView;
    private RecyclerView inputList;
    private InputAdapter inputAdapter;
    private ArrayList<String> expected;
    private MediaPlayer player;
    private TextbookApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOrientation();
        setContentView(LayoutIds.activity_practice_word);
        catalogId = getIntent().getStringExtra("catalog_id");
        api = new retrofit2.Retrofit.Builder().baseUrl(UrlBuilder.baseUrl())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(TextbookApi.class);
        meaningText = findViewById(ResourceId.tv_content);
        resultView = findViewById(ResourceId.tv_result);
        soundView = findViewById(ResourceId.iv_sound);
        soundView.setOnClickListener(this);
        findViewById(ResourceId.iv_mark).setOnClickListener(this);
        nextView = findViewById(ResourceId.tv_next);
        nextView.setOnClickListener(this);
        retryView = findViewById(ResourceId.tv_retry);
        retryView.setOnClickListener(new PracticeRetryListener(this));
        inputList = findViewById(ResourceId.rv_input);
        inputList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        for (char c = 'a'; c <= 'z'; c++) {
            textList.add(String.valueOf(c));
        }
        textList.add("");
        RecyclerView keyboard = findViewById(ResourceId.rv_keyboard);
        // Nine columns lay the 27 keys out in three rows.
        keyboard.setLayoutManager(new GridLayoutManager(this, 9));
        // The cast holds because textList is created as an ArrayList.
        KeyboardAdapter keyboardAdapter = new KeyboardAdapter(this, (ArrayList<String>) textList);
        keyboardAdapter.setListener(new PracticeSpeechListener(this));
        keyboard.setAdapter(keyboardAdapter);
        // Registered here and unregistered in onDestroy; the three @Subscribe methods run on the
        // main thread.
        EventBus.getDefault().register(this);
        retry();
    }

    /**
     * 重新加载练习数据
     */
    void retry() {
        // Each call loads on a new thread from the intent's data URI; the retry view calls it
        // again.
        new PracticeWordLoadThread(this, getIntent().getData()).start();
    }

    void processUri(Uri uri) throws IOException {
        // The document is read as UTF-8 and parsed with Gson off the main thread, then handed to
        // the main thread. An IOException from opening or reading propagates to the caller.
        try (InputStreamReader reader = new InputStreamReader(getContentResolver().openInputStream(uri), "UTF-8")) {
            WordReport data = new Gson().fromJson(reader, WordReport.class);
            runOnUiThread(() -> onWordsLoaded(data));
        }
    }

    private void onWordsLoaded(WordReport data) {
        // A finishing screen, a null document or an empty word list leaves wordData and the retry
        // view unchanged.
        if (isFinishing() || data == null || data.getWords() == null || data.getWords().isEmpty()) {
            return;
        }
        wordData = data;
        retryView.setVisibility(View.GONE);
        WordReport.HalfwayData halfway = data.getHalfway_datas();
        // Resume is offered when a saved index is above 0 or any saved spellings exist; for
        // example, index 4 makes the prompt name word 5.
        if (halfway != null && (halfway.getSpell_index() > 0 || (halfway.getSpell_datas() != null && !halfway.getSpell_datas().isEmpty()))) {
            ConfirmDialog resume = new ConfirmDialog();
            resume.setContent("", "上次练习到第" + (halfway.getSpell_index() + 1) + "个单词，是否继续？", "", "继续", "重新开始");
            resume.setListener(new PracticeHalfwayListener(this, resume, data));
            resume.show(getFragmentManager(), "halfway");
        } else {
            startPractice(0);
        }
    }

    /**
     * 练习第 index 个单词：清空拼写，播放读音
     */
    void startPractice(int index) {
        currentIndex = index;
        // Moving past the last word hides Next and ends the practice, which submits the results.
        if (index >= wordData.getWords().size()) {
            nextView.setVisibility(View.GONE);
            finishPractice();
            return;
        }
        WordDetail word = wordData.getWords().get(index);
        meaningText.setText(word.getInterpretation());
        expected = new ArrayList<>();
        // One entry per character, including non-letters: "ice-cream" gives 9 entries.
        for (char c : word.getWord().toCharArray()) {
            expected.add(String.valueOf(c));
        }
        resultText = "";
        resultView.setText("");
        nextView.setVisibility(View.GONE);
        evaluating = true;
        showInputs();
        playWord();
    }

    private void showInputs() {
        ArrayList<String> inputs = new ArrayList<>();
        for (char c : resultText.toCharArray()) {
            inputs.add(String.valueOf(c));
        }
        inputAdapter = new InputAdapter(inputs, expected, this);
        inputList.setAdapter(inputAdapter);
    }

    private void playWord() {
        try {
            // Any previous player is released first, so only one word plays at a time; a failure
            // is printed and the word stays silent.
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            player.setOnPreparedListener(new PracticeAudioListener(this));
            player.setOnCompletionListener(new PracticeWordSoundListener(this));
            player.setDataSource(wordData.getWords().get(currentIndex).getMp3());
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 只保留单词字母个数以内的输入
     */
    String formatResult(String text) {
        // Counts the entries whose first character lies between 'A' and 'z'; the hyphen is below
        // 'A', so "ice-cream" counts 8. A text longer than that count is cut, so "icecreamx"
        // becomes "icecream".
        int letters = 0;
        for (String c : expected) {
            if (c.charAt(0) >= 'A' && c.charAt(0) <= 'z') {
                letters++;
            }
        }
        return text.length() > letters ? text.substring(0, letters) : text;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(RecognizeProgressEvent event) {
        // A progress event only redraws the input from resultText.
        showInputs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelete(RecognizeFinishEvent event) {
        // Removes the last typed letter, only while the word is being spelled and only when there
        // is a letter to remove.
        if (evaluating && resultText.length() > 0) {
            resultText = resultText.substring(0, resultText.length() - 1);
            showInputs();
        }
    }

    /**
     * 拼写完成：判断对错
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputComplete(InputCompleteEvent event) {
        if (!evaluating) {
            return;
        }
        evaluating = false;
        WordDetail word = wordData.getWords().get(currentIndex);
        StringBuilder spelled = new StringBuilder();
        // Rebuilds the full spelling by taking letters from resultText in order and copying
        // non-letters from the word: "icecream" against "ice-cream" gives "ice-cream". resultText
        // needs at least as many characters as the word has letters, or charAt throws.
        for (int i = 0, l = 0; i < expected.size(); i++) {
            boolean letter = expected.get(i).charAt(0) >= 'A' && expected.get(i).charAt(0) <= 'z';
            spelled.append(letter ? resultText.charAt(l++) : expected.get(i).charAt(0));
        }
        // The comparison is exact and case-sensitive.
        boolean right = spelled.toString().equals(word.getWord());
        WordFlag flag = new WordFlag();
        flag.setWord_id(word.getId());
        flag.setFlag(right ? 1 : 0);
        flag.setWord_user(spelled.toString());
        spellDatas.add(flag);
        resultView.setText(right ? "正确" : "错误，正确拼写：" + word.getWord());
        // The adapter switches to showing right and wrong on a later pass of the main loop.
        inputList.post(() -> {
            inputAdapter.setShowResult(true);
            inputAdapter.notifyDataSetChanged();
        });
        nextView.setVisibility(View.VISIBLE);
    }

    private void finishPractice() {
        submitData.setCatalog_id(catalogId);
        submitData.setSpell_datas(spellDatas);
        // Here currentIndex equals the word count, so the saved index is the last word's: 10 words
        // give 9.
        submitData.setSpell_index(currentIndex - 1);
        submitData.setSubmit_type(1);
        // The result dialog opens at once, without waiting for the submit response.
        submit(submitData, false, false, false, false);
        PracticeResultDialog result = new PracticeResultDialog();
        Bundle args = new Bundle();
        args.putSerializable("submitData", submitData);
        result.setArguments(args);
        result.show(getFragmentManager(), "result");
    }

    /**
     * 提交拼写结果; quit closes the screen once the server has it
     */
    void submit(SubmitRequest data, boolean quit, boolean skipExtraSteps, boolean dismissDialog, boolean finishExtra) {
        RequestBody body = RequestBody.create(PracticeResultDialog.JSON_MEDIA_TYPE, new Gson().toJson(data));
        api.submitWordSpell(AppConfig.currentSubject, AppConfig.platform, catalogId, body)
                .enqueue(new PracticeNavigationCallback(this, !quit, skipExtraSteps, dismissDialog, finishExtra));
    }

    public void onResultConfirmed() {
        api.getWordReport(AppConfig.currentSubject, AppConfig.platform, catalogId).enqueue(new PracticeResultCallback(this));
    }

    void showReport(WordReport report) {
        runOnUiThread(() -> {
            // The report's spellings arrive as Gson maps, where numbers become Double, so a flag
            // of 1 is compared as 1.0; an entry with wordUser "cat" and flag 1 prints "cat ✓".
            StringBuilder text = new StringBuilder("共练习" + report.getCount_total() + "个单词\n");
            for (Object item : report.getSpell_datas()) {
                Map<?, ?> spelled = (Map<?, ?>) item;
                text.append(spelled.get("wordUser")).append(Double.valueOf(1).equals(spelled.get("flag")) ? " ✓\n" : " ✗\n");
            }
            meaningText.setText(text);
            resultView.setText("");
            inputList.setVisibility(View.GONE);
        });
    }

    /**
     * 标记/取消标记当前单词
     */
    private void mark() {
        // Marking does nothing once the practice has passed the last word.
        if (currentIndex >= wordData.getWords().size()) {
            return;
        }
        WordDetail word = wordData.getWords().get(currentIndex);
        SubmitRequest markData = new SubmitRequest();
        markData.setCatalog_id(catalogId);
        // Sends the opposite of the word's current mark: 1 becomes 0, and any other value becomes
        // 1. MarkUpdateCallback receives the sent data.
        markData.setMark_datas(Collections.singletonList(new WordFlag2(word.getFlag_mark() == 1 ? 0 : 1, word.getId())));
        RequestBody body = RequestBody.create(PracticeResultDialog.JSON_MEDIA_TYPE, new Gson().toJson(markData));
        api.markWord(AppConfig.currentSubject, AppConfig.platform, catalogId, body).enqueue(new MarkUpdateCallback(this, markData));
    }

    @Override
    public void onClick(View view) {
        if (wordData == null) {
            return;
        }
        if (view == soundView) {
            playWord();
        } else if (view == nextView) {
            startPractice(currentIndex + 1);
        } else {
            mark();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves at once before the words load or after the last word; otherwise it asks
        // first.
        if (wordData == null || currentIndex >= wordData.getWords().size()) {
            super.onBackPressed();
            return;
        }
        submitData.setCatalog_id(catalogId);
        // Records the word in play as the halfway index that the resume prompt counts from.
        submitData.setSpell_index(currentIndex);
        dialog = new ConfirmDialog();
        dialog.setContent("", "练习还没有完成，确定退出吗？", "", "继续练习", "退出");
        dialog.setListener(new PracticeDialogListener(this));
        dialog.show(getFragmentManager(), "quit");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and releasing the player follow the base teardown; the player is only
        // released when one was created.
        EventBus.getDefault().unregister(this);
        if (player != null) {
            player.release();
        }
    }
}
