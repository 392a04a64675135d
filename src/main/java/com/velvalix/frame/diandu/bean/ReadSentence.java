/*
 * Serializable record of one sentence with its chapter, file, page, text, overall score, per-word
 * scores and timing values. Two sentences are equal when their sId values match ignoring case.
 * hashCode folds case the same way, so the two stay consistent in hash-based collections.
 * Accessors use underscore names, such as getS_id, for the camel-case fields.
 */
package com.velvalix.frame.diandu.bean;

import java.io.Serializable;
import java.util.List;

public class ReadSentence implements Serializable {

    private String chapterId;
    private String chapterName;
    /**
     * This is a raw List, so the types of its elements are not checked.
     */
    private List durations;
    private double endDate;
    private String evaluateText;
    private String filePath;
    private String gId;
    private int jumpPage;
    private String name;
    private String sId;
    private double score;
    private double strDate;
    private String text;
    private List<ReadSentence.WordScore> words;

    @Override
    public boolean equals(Object obj) {
        // Only an object of exactly this class can be equal, so a subclass instance never matches.
        // If either sId is null the result is false, even when an object is compared with itself.
        if (obj == null || obj.getClass() != ReadSentence.class)
            return false;
        ReadSentence sc = (ReadSentence) obj;
        if (sc.getS_id() == null || sId == null)
            return false;
        return sId.equalsIgnoreCase(sc.getS_id());
    }

    @Override
    public int hashCode() {
        if (sId == null)
            return 0;
        // Each character is upper-cased and then lower-cased before the usual 31-based fold. So
        // "Ab" and "ab" both give 31*97+98 = 3105, which matches equalsIgnoreCase; a null sId
        // hashes to 0.
        int h = 0;
        for (int i = 0; i < sId.length(); i++)
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(sId.charAt(i)));
        return h;
    }

    public String getChapter_id() {
        return chapterId;
    }

    public String getChapter_name() {
        return chapterName;
    }

    public List getDurations() {
        return durations;
    }

    public double getEnd_date() {
        return endDate;
    }

    public String getEvaluateText() {
        return evaluateText;
    }

    public String getFile_path() {
        return filePath;
    }

    public String getG_id() {
        return gId;
    }

    public int getJump_page() {
        return jumpPage;
    }

    public String getName() {
        return name;
    }

    public String getS_id() {
        return sId;
    }

    public double getScore() {
        return score;
    }

    public double getStr_date() {
        return strDate;
    }

    public String getText() {
        return text;
    }

    public List<ReadSentence.WordScore> getWords() {
        return words;
    }

    public void setChapter_id(String chapter_id) {
        this.chapterId = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapterName = chapter_name;
    }

    public void setDurations(List durations) {
        this.durations = durations;
    }

    public void setEnd_date(double end_date) {
        this.endDate = end_date;
    }

    public void setEvaluateText(String evaluate) {
        this.evaluateText = evaluate;
    }

    public void setFile_path(String file_path) {
        this.filePath = file_path;
    }

    public void setG_id(String g_id) {
        this.gId = g_id;
    }

    public void setJump_page(int jump_page) {
        this.jumpPage = jump_page;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setS_id(String s_id) {
        this.sId = s_id;
    }

    /**
     * This takes an int although the field and getScore use double, so a fractional score cannot
     * be set through it; 87 is stored as 87.0.
     */
    public void setScore(int score) {
        this.score = (double)score;
    }

    public void setStr_date(double str_date) {
        this.strDate = str_date;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWords(List<ReadSentence.WordScore> words) {
        this.words = words;
    }

    /**
     * Serializable, so the words list can be serialized along with its enclosing ReadSentence.
     */
    public static class WordScore implements Serializable {

        private double score;
        private String type;
        private String word;

        public double getScore() {
            return score;
        }

        public String getType() {
            return type;
        }

        public String getWord() {
            return word;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
