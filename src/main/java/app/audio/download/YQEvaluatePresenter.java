/*
 * Runs sentence assessment through an engine from YQThridPartEngineFactory and reports results to
 * an EvaluateResult view, following the same listener contract as EvaluatePresenter.
 * onSentenceEvaluated picks the voice type from AppConfig.serverUrl, rebinds one shared
 * EngineResultListener to the sentence and starts listening. The listener parses the XML result
 * into a score, words and status, then calls back the view. onStop destroys the engine, and the
 * next onSentenceEvaluated creates a new one.
 */
package app.audio.download;

import android.content.Context;

import app.log.Logger2;
import app.reader.core.module.StringRes;
import app.config.AppConfig;
import app.reader.core.module.listener.EvaluateResult;
import app.speech.assess.result.AssessResult;
import app.speech.assess.result.parser.XmlResultParser;

import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.evaluate.EvaluateFileUtil;
import com.velvalix.frame.diandu.utils.WordScoreUtils;
import com.yiqizuoye.library.engine.IAudioRecordEngine;
import com.yiqizuoye.library.engine.IRecordResultListener;
import com.yiqizuoye.library.thridpart.YQThridPartEngineFactory;

public class YQEvaluatePresenter implements EvaluateListener {
    private Context context;
    private IAudioRecordEngine engine;
    private String tag = "YQThread";
    private int sentenceIndex;
    private EvaluateResult resultView;
    /**
     * One instance serves every sentence, and prepareRecording replaces its sentence, so callbacks
     * from an earlier session update the latest sentence.
     */
    private EngineResultListener listener;

    public YQEvaluatePresenter(Context context) {
        this.context = context;
        engine = YQThridPartEngineFactory.createEngine(context);
        listener = new EngineResultListener();
    }

    @Override
    public void onStart() {
        if (engine != null) {
            engine.stopListening();
        }
    }

    @Override
    public void onSentenceEvaluated(EvaluateSentence sentence, int index) {
        this.sentenceIndex = index;
        sentence.setEvaluating(true);
        String audioPath = EvaluateFileUtil.getAudioPath(context, AppConfig.getPlatform(), sentence.getId());
        // Recreates the engine after onStop has set it to null.
        if (engine == null) {
            engine = YQThridPartEngineFactory.createEngine(context);
        }
        Logger2.warn(tag, "audioPath:_" + audioPath);
        // serverUrl "12" selects english and "11" selects chinese; any other value leaves whatever
        // voiceType the engine already had.
        if ("12".equals(AppConfig.serverUrl)) {
            engine.setParameter("voiceType", "english");
        } else if ("11".equals(AppConfig.serverUrl)) {
            engine.setParameter("voiceType", "chinese");
        }
        // Must precede startListening so the listener's sentence is set before any callback
        // arrives.
        listener.prepareRecording(sentence);
        engine.startListening(sentence.getText(), listener);
    }

    @Override
    public void onResult(EvaluateResult resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onStop() {
        engine.destroy();
        engine = null;
    }

    private class EngineResultListener implements IRecordResultListener {
        private EvaluateSentence sentence;
        private String savePath;
        private int index = 0;

        public void prepareRecording(EvaluateSentence sentence) {
            this.sentence = sentence;
            // Combines the external cache path with a hash of the platform and the sentence id.
            savePath = EvaluateFileUtil.getExternalCachePath(context) + "/" + EvaluateFileUtil.getHash(AppConfig.getPlatform(), sentence.getId());
            Logger2.warn(tag, "setParam--" + savePath);
        }

        @Override
        public void onVolumeUpdated(int i, int i1) {
            // Engine volume values are ignored. The view receives 3000 and 10000 alternately by
            // call count, and the count is never reset, so the pattern carries across sentences.
            resultView.onVolume(index % 2 == 0 ? 3000 : 10000);
            index++;
        }

        @Override
        public void onAudioSaved(String s) {
            Logger2.warn(tag, "onAudioSaved2--" + s);
        }

        @Override
        public void onAudioSaved(int i, byte[] bytes) {

        }

        @Override
        public void onResult(String str, String sdkVersion) {
            Logger2.warn(tag, "onResult");
            AssessResult evaluatorResult = null;
            try {
                evaluatorResult = new XmlResultParser().parse(str);
                // A null parse returns silently, leaving the sentence marked evaluating and the
                // view uncalled.
                if (evaluatorResult == null) return;
                // As in EvaluatePresenter: the sentence is no longer being evaluated, and it is scored.
                sentence.setEvaluating(false);
                sentence.setEvaluated(true);
                // The score is not rounded here: a totalScore of 4.5 is stored as "90.0".
                sentence.setScore("" + evaluatorResult.totalScore * 20);
                // With "12", words come from the first parsed sentence; with "11", they are
                // cleared. For any other value the sentence is scored, but no status is set and
                // the view is not told.
                if ("12".equals(AppConfig.serverUrl)) {
                    sentence.setWords(WordScoreUtils.toWordList(evaluatorResult.sentences.get(0).words));
                    sentence.setStatus(-2L);
                    if (resultView != null) {
                        resultView.onEvaluated(sentence, sentenceIndex);
                    }
                } else if ("11".equals(AppConfig.serverUrl)) {
                    sentence.setWords(null);
                    sentence.setStatus(-2L);
                    if (resultView != null) {
                        resultView.onEvaluated(sentence, sentenceIndex);
                    }
                }
            } catch (Exception e) {
                resultView.onError(context.getResources().getString(StringRes.evaluate_error));
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String s, String s1) {
            // Only the evaluating flag is cleared; the evaluated flag keeps its earlier value.
            sentence.setEvaluating(false);
            resultView.onError(context.getResources().getString(StringRes.evaluate_error));
        }

        @Override
        public void onNoSpeech(String s) {
            sentence.setEvaluating(false);
            resultView.onError(context.getResources().getString(StringRes.evaluate_error));
        }

        @Override
        public void onBeginOfSpeech() {
            Logger2.warn(tag, "onBeginOfSpeech");
        }
    }
}
