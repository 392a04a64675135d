package com.velvalix.frame.diandu.utils;

import app.speech.assess.result.entity.ResultWord;
import com.velvalix.frame.diandu.bean.ReadSentence;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the evaluator's words into the word scores a sentence keeps.
 */
public class WordScoreUtils {

    /**
     * Silences (sil, silv, fil) are left out; scores are scaled by 20 like the sentence score.
     */
    public static List<ReadSentence.WordScore> toWordList(ArrayList<ResultWord> words) {
        List<ReadSentence.WordScore> list = new ArrayList<>();
        for (ResultWord word : words) {
            if (!word.content.equals("sil") && !word.content.equals("silv") && !word.content.equals("fil")) {
                ReadSentence.WordScore score = new ReadSentence.WordScore();
                score.setWord(word.content);
                score.setScore(word.totalScore * 20);
                list.add(score);
            }
        }
        return list;
    }
}
