package app.speech.assess.result;

import app.speech.assess.result.entity.ResultSentence;

import java.util.ArrayList;

/**
 * Result of one read_sentence evaluation. totalScore runs 0..5 (callers scale it by 20); language is "cn" or
 * "en".
 */
public class AssessResult {
    public String language;
    public float totalScore;
    public ArrayList<ResultSentence> sentences = new ArrayList<>();
}
