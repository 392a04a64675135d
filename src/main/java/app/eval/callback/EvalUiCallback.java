/*
 * Receives volume levels, final scores and tip messages from an evaluation.
 */
package app.eval.callback;

public interface EvalUiCallback {
    void onVolume(int volume);

    void onScore(float score);

    void onTip(String message);
}
