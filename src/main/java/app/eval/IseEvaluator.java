/*
 * Wraps one iFlytek SpeechEvaluator for sentence-reading assessment and reports a score to an
 * EvalUiCallback. start() clears the previous result, picks Chinese or English from the text,
 * applies the engine parameters and begins evaluating. With the default listener,
 * EngineEventListener then fills resultText and calls parseResult(), which turns the XML into a
 * score. destroy() releases the engine and sets it to null, after which start() only shows a
 * toast.
 */
package app.eval;

import android.content.Context;
import android.text.TextUtils;

import app.speech.assess.result.AssessResult;
import app.speech.assess.result.parser.XmlResultParser;
import app.eval.callback.EvalLifecycle;
import app.eval.callback.EvalUiCallback;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.SpeechEvaluator;
import com.velvalix.frame.diandu.view.ToastUtil;

import java.io.File;

public class IseEvaluator implements EvalLifecycle {

    /**
     * Written by EngineEventListener on the final result, and cleared by start() and reset().
     */
    String resultText;
    /**
     * May be null; every use checks it first, so scores, volume and tips are then dropped.
     */
    EvalUiCallback callback;
    private EvaluatorListener engineListener = new EngineEventListener(this);
    private Context context;
    private SpeechEvaluator engine;

    public IseEvaluator(Context ctx) {
        this.context = ctx;
        this.engine = SpeechEvaluator.createEvaluator(ctx, null);
    }

    /**
     * Called before every evaluation, so each session gets the same settings apart from the
     * language and the optional wav output.
     */
    private void applyParams(File targetFile, boolean chinese) {
        String lang = chinese ? "zh_cn" : "en_us";

        engine.setParameter("language", lang);
        engine.setParameter("category", "read_sentence");
        engine.setParameter("result_level", "complete");
        engine.setParameter("text_encoding", "utf-8");
        engine.setParameter("vad_bos", "5000");
        engine.setParameter("vad_eos", "100000");
        engine.setParameter("timeout", "3000");
        engine.setParameter("speech_timeout", "-1");

        // record the spoken audio to a wav file when a target is given
        if (targetFile != null) {
            engine.setParameter("audio_format", "wav");
            engine.setParameter("ise_audio_path", targetFile.getAbsolutePath());
        }
    }

    // basic CJK unified ideographs range
    public static boolean isChineseChar(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    /**
     * Returns true as soon as one character falls in the range checked above; null and empty
     * strings give false. For example "read 你好" gives true and "hello" gives false.
     */
    public static boolean containsChinese(String value) {
        if (value == null) {
            return false;
        }
        char[] chars = value.toCharArray();
        for (char c : chars) {
            if (isChineseChar(c)) {
                return true;
            }
        }
        return false;
    }

    final void showToast(String message) {
        ToastUtil.makeToast(context, message).show();
    }

    final void parseResult() {
        // Null or empty text returns without any message; a null parser result shows a toast
        // instead.
        if (!TextUtils.isEmpty(resultText)) {
            AssessResult parsed = new XmlResultParser().parse(resultText);
            if (parsed != null) {
                // Multiplies the parsed total by 20, so a total of 3.5 is reported as 70.0.
                float normalized = parsed.totalScore * 20.0f;
                if (callback != null) {
                    callback.onScore(normalized);
                }
            } else {
                showToast("解析结果为空");
            }
        }
    }

    @Override
    public void reset() {
        engine.cancel();
        resultText = null;
    }

    @Override
    public void cancel() {

    }

    public void setCallback(EvalUiCallback evalUiCallback) {
        this.callback = evalUiCallback;
    }

    @Override
    public void stop() {
        // Stops only a running session, so a call while idle does nothing.
        if (engine.isEvaluating()) {
            engine.stopEvaluating();
        }
    }

    public void destroy() {
        if (engine != null) {
            engine.cancel();
            engine.destroy();
            engine = null;
        }
    }

    public void start(String text, File outputFile, EvaluatorListener listenerOverride) {
        if (engine == null) {
            showToast("创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        resultText = null;
        // Any Chinese character in the text selects zh_cn; otherwise en_us is used.
        boolean chinesePref = containsChinese(text);
        applyParams(outputFile, chinesePref);
        // Results go to the listener passed in here, or to the field listener when none is given.
        engine.startEvaluating(text, null, listenerOverride != null ? listenerOverride : engineListener);
    }
}
