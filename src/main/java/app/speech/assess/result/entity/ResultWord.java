package app.speech.assess.result.entity;

/**
 * One word (or Chinese character) of a result. The engine may list silences as "sil", "silv" or "fil".
 */
public class ResultWord {
    public String content;
    public float totalScore;
}
