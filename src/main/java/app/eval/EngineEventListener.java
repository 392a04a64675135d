/*
 * Relays iFlytek evaluation engine events to the IseEvaluator it was built with. Volume changes
 * and errors go to that evaluator's UI callback and toast. The final result text is stored on the
 * evaluator and parsed there. It reads and writes the evaluator's package-private callback and
 * resultText fields, so it must stay in the same package.
 */
package app.eval;

import android.os.Bundle;
import android.text.TextUtils;

import app.log.Logger2;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;

class EngineEventListener implements EvaluatorListener {
    final IseEvaluator owner;

    EngineEventListener(IseEvaluator host) {
        this.owner = host;
    }

    @Override
    public void onBeginOfSpeech() {
        Logger2.info("XFEvaluate", "evaluator begin");
    }

    @Override
    public void onEvent(int eventType, int param1, int param2, Bundle bundle) {
        if (eventType == 20001) {
            String sessionId = bundle.getString("session_id");
            Logger2.info("XFEvaluate", "session id =" + sessionId);
        }
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {
        // Volume is forwarded only when a UI callback is set; the log line runs either way.
        if (this.owner.callback != null) {
            this.owner.callback.onVolume(volume);
        }
        Logger2.info("XFEvaluate", "返回音频数据：" + data.length);
    }

    @Override
    public void onResult(EvaluatorResult result, boolean isLast) {
        Logger2.info("XFEvaluate", "evaluator result :" + isLast);
        // Partial results are only logged; only the last one is stored, replacing any earlier
        // resultText, and then parsed.
        if (isLast) {
            StringBuilder resultText = new StringBuilder();
            resultText.append(result.getResultString());
            // the outcome is not used; parseResult() skips empty text itself
            TextUtils.isEmpty(resultText);
            this.owner.resultText = resultText.toString();
            this.owner.parseResult();
        }
    }

    @Override
    public void onError(SpeechError error) {
        // A non-null error shows a fixed tip through the callback, if one is set, and always
        // toasts the engine's description; a null error is only logged.
        if (error != null) {
            String errorText;
            if (this.owner.callback != null) {
                errorText = "快来挑战！决胜全国";
                this.owner.callback.onTip(errorText);
            }
            errorText = error.getErrorDescription();
            this.owner.showToast(errorText);
        } else {
            Logger2.info("XFEvaluate", "evaluator over");
        }
    }

    @Override
    public void onEndOfSpeech() {
        Logger2.info("XFEvaluate", "evaluator stoped");
    }
}
