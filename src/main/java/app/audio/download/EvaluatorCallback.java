/*
 * Relays speech evaluator callbacks to the owning VoiceTestThread's handler as messages. Message 0
 * carries a scaled volume, message 1 the parsed final result and message 2 the error text. The
 * error path and the result path both set the owner's step to 3 before anything is posted.
 */
package app.audio.download;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;

import app.speech.assess.result.AssessResult;
import app.speech.assess.result.parser.XmlResultParser;

class EvaluatorCallback implements EvaluatorListener {
    final VoiceTestThread owner;

    EvaluatorCallback(VoiceTestThread outerClazz) {
        this.owner = outerClazz;
    }

    @Override
    public void onBeginOfSpeech() {
        Log.d("VoiceTestThread", "evaluator begin");
    }

    @Override
    public void onVolumeChanged(int volume, byte[] bytes) {
        Message msg = owner.handler.obtainMessage(0);
        // The volume is tripled before posting, so a reported volume of 10 arrives as arg1 30.
        msg.arg1 = volume * 3;
        owner.handler.sendMessage(msg);
    }

    @Override
    public void onEndOfSpeech() {
        Log.d("VoiceTestThread", "evaluator end");
    }

    @Override
    public void onError(SpeechError error) {
        owner.step = 3;
        Log.e("VoiceTestThread", "evaluator error: " + error);
        Message msg = owner.handler.obtainMessage(2);
        msg.obj = error.toString();
        owner.handler.sendMessage(msg);
    }

    @Override
    public void onResult(EvaluatorResult result, boolean isLast) {
        owner.step = 3;
        // Only the last result chunk is parsed and posted; earlier chunks just set step.
        if (isLast) {
            String json = result.getResultString();
            // The final result string goes through XmlResultParser, and the resulting AssessResult
            // becomes the message object.
            AssessResult parsed = new XmlResultParser().parse(json);
            Message msg = owner.handler.obtainMessage(1);
            msg.obj = parsed;
            owner.handler.sendMessage(msg);
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }
}
