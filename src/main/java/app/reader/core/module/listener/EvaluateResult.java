package app.reader.core.module.listener;

import com.velvalix.frame.diandu.bean.EvaluateSentence;

/**
 * What an evaluation engine reports to the screen: the recording volume, a scored sentence, or an error text.
 */
public interface EvaluateResult {
    void onVolume(int volume);

    void onEvaluated(EvaluateSentence sentence, int index);

    void onError(String message);
}
