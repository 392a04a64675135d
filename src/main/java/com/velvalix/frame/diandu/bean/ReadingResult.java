/*
 * Bundles a list of SentenceItem objects with a score, title, audio path and finished flag.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

public class ReadingResult {

    private List<SentenceItem> sentences;
    private int score;
    private String title;
    private String audioPath;
    private boolean finished;

    /**
     * title and finished can only be set here, while sentences, score and audioPath can also be
     * read back; score is a plain int with no range check.
     */
    public List<SentenceItem> getSentences() {
        return sentences;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSentences(List<SentenceItem> sentences) {
        this.sentences = sentences;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getScore() {
        return score;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioPath() {
        return audioPath;
    }
}
