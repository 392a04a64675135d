/*
 * Runs spoken-sentence assessment through an IseEvaluator and reports the outcome to an
 * EvaluateResult view. onResult stores the view. onSentenceEvaluated records audio for one
 * EvaluateSentence and starts the evaluator with either plain text or an interphonic prompt. A
 * per-sentence SentenceEvaluatorListener turns the evaluator's XML result into a score, word list
 * and status on that sentence, then calls back the view. onStart clears any running session, and
 * onStop destroys the evaluator. The sentence index and the view are single fields shared by every
 * listener, so callbacks report the most recently started index.
 */
package app.audio.download;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.log.Logger2;
import app.util.StringUtils;
import app.reader.core.module.StringRes;
import app.config.AppConfig;
import app.eval.IseEvaluator;
import app.eval.callback.EvalUiCallback;
import app.reader.core.module.listener.EvaluateResult;
import app.speech.assess.result.AssessResult;
import app.speech.assess.result.entity.ResultWord;
import app.speech.assess.result.parser.XmlResultParser;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.evaluate.EvaluateFileUtil;
import com.velvalix.frame.diandu.utils.WordScoreUtils;

import java.io.File;
import java.util.ArrayList;

public class EvaluatePresenter implements EvaluateListener {

    private String tag = "EvaluatePresenter";
    private Context context;
    /**
     * Created once in the constructor and set to null by onStop, so onSentenceEvaluated must not
     * be called after onStop.
     */
    private IseEvaluator evaluator;
    private EvaluateResult resultView;
    private int sentenceIndex;

    public EvaluatePresenter(Context context) {
        this.context = context;
        evaluator = new IseEvaluator(context);
        // This UI callback only logs scores, volume and tips; results reach the view through
        // SentenceEvaluatorListener instead.
        evaluator.setCallback(new ResultDisplayListener());
    }

    @Override
    public void onStart() {
        // Stopping and then cancelling discards any session still in progress, so a new sentence
        // starts from an idle evaluator.
        if (evaluator != null) {
            evaluator.stop();
            evaluator.cancel();
        }
    }

    @Override
    public void onSentenceEvaluated(EvaluateSentence sentence, int index) {
        this.sentenceIndex = index;
        // The sentence is marked evaluating before the engine starts; the listener clears the flag
        // on error or on any result chunk.
        sentence.setEvaluating(true);
        String audioPath = EvaluateFileUtil.getAudioPath(context, AppConfig.getPlatform(), sentence.getId());
        Logger2.warn(tag, "" + audioPath);
        // Plain sentence text is used when serverUrl is "12" or the sentence has no interphonic
        // text. The interphonic branch needs serverUrl "11" plus non-empty interphonic text. For
        // any other serverUrl with interphonic text, neither branch runs, no evaluation starts and
        // the sentence stays marked evaluating.
        if ("12".equals(AppConfig.serverUrl) || StringUtils.isEmpty(sentence.getInterphonicText())) {
            evaluator.start(sentence.getText(), new File(audioPath), new SentenceEvaluatorListener(sentence));
        } else if ("11".equals(AppConfig.serverUrl) && !StringUtils.isEmpty(sentence.getInterphonicText())) {
            // Literal backslash-n sequences stored in the interphonic text become real newlines,
            // and the customizer header sits on its own first line.
            String interphonic = "<customizer:interphonic>\n" + sentence.getInterphonicText().replace("\\n", "\n");
            evaluator.start(interphonic, new File(audioPath), new SentenceEvaluatorListener(sentence));
        }
    }

    @Override
    public void onResult(EvaluateResult resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onStop() {
        evaluator.destroy();
        evaluator = null;
    }

    private class SentenceEvaluatorListener implements EvaluatorListener {
        private EvaluateSentence sentence;

        public SentenceEvaluatorListener(EvaluateSentence sentence) {
            this.sentence = sentence;
        }

        @Override
        public void onBeginOfSpeech() {
            sentence.setEvaluating(true);
            Logger2.warn(tag, "onBeginOfSpeech");
        }

        @Override
        public void onError(SpeechError error) {
            Logger2.warn(tag, "onError");
            sentence.setEvaluating(false);
            sentence.setEvaluated(false);
            // Both flags are cleared so the sentence shows as neither in progress nor scored.
            resultView.onError(context.getResources().getString(StringRes.evaluate_error));
        }

        @Override
        public void onEndOfSpeech() {
            Logger2.warn(tag, "onEndOfSpeech");
        }

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            try {
                // The evaluating flag is cleared on every chunk, but only the last chunk is parsed
                // and scored; earlier chunks change nothing else.
                sentence.setEvaluating(false);
                if (isLast) {
                    sentence.setEvaluated(true);
                    Logger2.warn(tag, "onResult");
                    // Appending "" turns a null result string into "null", so the emptiness check
                    // only skips a truly empty string.
                    String xmlResult = result.getResultString() + "";
                    if (!TextUtils.isEmpty(xmlResult)) {
                        AssessResult resultBean = new XmlResultParser().parse(xmlResult);
                        if (resultBean != null) {
                            String lang = resultBean.language;
                            // Only the first parsed sentence's words are used; an empty sentences
                            // list throws, and the catch block reports the generic evaluation
                            // error.
                            ArrayList<ResultWord> words = resultBean.sentences.get(0).words;
                            // Scales totalScore by 20 and adds 0.5 before truncating, which rounds
                            // half up: a totalScore of 4.33 gives 86.6 + 0.5 = 87.1, stored as
                            // "87".
                            float score = resultBean.totalScore * 20 + 0.5f;
                            sentence.setScore(((int) score) + "");
                            // A "cn" result clears the word list and an "en" result is converted
                            // by WordScoreUtils. Any other language leaves the sentence's previous
                            // words unchanged, and a null language throws into the catch block.
                            if (lang.equals("cn")) {
                                sentence.setWords(null);
                            } else if (lang.equals("en")) {
                                sentence.setWords(WordScoreUtils.toWordList(words));
                            }
                            // The status is set before onEvaluated so the view sees the sentence
                            // in its final state.
                            sentence.setStatus(-2L);
                            if (resultView != null) {
                                resultView.onEvaluated(sentence, sentenceIndex);
                            }
                        } else {
                            if (resultView != null) {
                                resultView.onError(context.getResources().getString(StringRes.evaluate_error));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                sentence.setEvaluating(false);
                if (resultView != null) {
                    resultView.onError(context.getResources().getString(StringRes.evaluate_error));
                }
            }

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            Logger2.warn(tag, "onEvent");
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // Forwards the evaluator's raw volume level to the view, if one is set.
            if (resultView != null) {
                resultView.onVolume(volume);
            }

        }
    }

    private class ResultDisplayListener implements EvalUiCallback {

        @Override
        public void onScore(float score) {
            Logger2.warn(tag, "showResult_" + score);
        }

        @Override
        public void onVolume(int volume) {
            Logger2.warn(tag, "setDialogImg_" + volume);
        }

        @Override
        public void onTip(String msg) {
            Logger2.warn(tag, "setEvaluateFailerText_" + msg);
        }
    }
}
