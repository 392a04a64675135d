package app.speech.assess.result.entity;

import java.util.ArrayList;

/**
 * One sentence of a result with its words.
 */
public class ResultSentence {
    public String content;
    public float totalScore;
    public ArrayList<ResultWord> words = new ArrayList<>();
}
