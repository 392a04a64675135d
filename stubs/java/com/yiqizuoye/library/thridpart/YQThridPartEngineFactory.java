package com.yiqizuoye.library.thridpart;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.yiqizuoye.library.engine.IAudioRecordEngine;
import com.yiqizuoye.library.engine.IRecordResultListener;

import java.io.File;

/**
 * Stand-in for the third-party recording engine (closed, not on any registry). Its engine hands the recording
 * and scoring to the SpeechEvaluator stand-in: voiceType "chinese" reads Chinese, anything else English; the
 * recording is kept in the cache directory and reported through onAudioSaved before the result.
 */
public class YQThridPartEngineFactory {

    public static IAudioRecordEngine createEngine(Context context) {
        return new Engine(new File(context.getCacheDir(), "yq_record.wav"), SpeechEvaluator.createEvaluator(context, null));
    }

    static class Engine implements IAudioRecordEngine {
        final File record;
        final SpeechEvaluator evaluator;

        Engine(File record, SpeechEvaluator evaluator) {
            this.record = record;
            this.evaluator = evaluator;
            evaluator.setParameter("ise_audio_path", record.getAbsolutePath());
        }

        @Override
        public void setParameter(String key, String value) {
            if ("voiceType".equals(key)) {
                evaluator.setParameter("language", "chinese".equals(value) ? "zh_cn" : "en_us");
            }
        }

        @Override
        public void startListening(String text, IRecordResultListener listener) {
            evaluator.startEvaluating(text, null, new EvaluatorListener() {
                @Override
                public void onVolumeChanged(int volume, byte[] data) {
                    listener.onVolumeUpdated(volume, 30);
                }

                @Override
                public void onBeginOfSpeech() {
                    listener.onBeginOfSpeech();
                }

                @Override
                public void onEndOfSpeech() {
                }

                @Override
                public void onResult(EvaluatorResult result, boolean isLast) {
                    listener.onAudioSaved(record.getAbsolutePath());
                    listener.onResult(result.getResultString(), "standin");
                }

                @Override
                public void onError(SpeechError error) {
                    if (error.toString().contains("10118")) {
                        listener.onNoSpeech(error.getErrorDescription());
                    } else {
                        listener.onError(error.toString(), error.getErrorDescription());
                    }
                }

                @Override
                public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
                }
            });
        }

        @Override
        public void stopListening() {
            evaluator.stopEvaluating();
        }

        @Override
        public void destroy() {
            evaluator.destroy();
        }
    }
}
