/*
 * Holds one evaluation entry, either a sentence or the summary that closes a group, with the flags
 * a card reads to show whether the original or the reader's recording is playing and whether
 * scoring has run. The Parcel form has three parts in fixed order: 12 strings, 7 booleans, then
 * status and totalTime as longs. Several setters share a field: setOriginalPlaying and
 * setAudioPlaying both write originalPlaying, and setStatus and setRemainingTime both write
 * status.
 */
package com.velvalix.frame.diandu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One sentence to read aloud and score, with its evaluation state. status is the countdown: -2
 * not started, -1 evaluating, otherwise the time left.
 */
public class EvaluateSentence implements Parcelable, Serializable {
    public static final Parcelable.Creator<EvaluateSentence> CREATOR = new EvaluateSentenceCreator();

    private String id;
    private String sid;
    private String text;
    private String content;
    private String interphonicText;
    private String audioId;
    private String audioPath;
    private String keywords;
    private String start;
    private String stop;
    private String score;
    private String totalScore;
    private boolean evaluated;
    private boolean evaluating;
    private boolean originalPlaying;
    private boolean recordPlaying;
    /**
     * mineReady and onlineReady have no setters; in this class only the Parcel constructor assigns
     * them.
     */
    private boolean mineReady;
    private boolean onlineReady;
    private boolean summary;
    /**
     * Starts at -2 for entries built with the empty constructor; the Parcel constructor overwrites
     * it with the value that was written.
     */
    private long status = -2;
    private long totalTime;
    /**
     * Not part of the Parcel form, so an entry rebuilt from a Parcel has words null until setWords
     * is called.
     */
    private List<ReadSentence.WordScore> words;

    public EvaluateSentence() {
    }

    public EvaluateSentence(Parcel in) {
        String[] s = in.createStringArray();
        // Indices must match the array order in writeToParcel; a field added to one method but not
        // the other shifts every later slot.
        id = s[0]; sid = s[1]; text = s[2]; content = s[3]; interphonicText = s[4]; audioId = s[5];
        audioPath = s[6]; keywords = s[7]; start = s[8]; stop = s[9]; score = s[10]; totalScore = s[11];
        boolean[] b = in.createBooleanArray();
        evaluated = b[0]; evaluating = b[1]; originalPlaying = b[2]; recordPlaying = b[3]; mineReady = b[4];
        onlineReady = b[5]; summary = b[6];
        // The two longs follow the arrays in the order writeToParcel writes them; reading
        // totalTime first would swap them.
        status = in.readLong();
        totalTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{id, sid, text, content, interphonicText, audioId, audioPath, keywords,
                start, stop, score, totalScore});
        dest.writeBooleanArray(new boolean[]{evaluated, evaluating, originalPlaying, recordPlaying, mineReady,
                onlineReady, summary});
        dest.writeLong(status);
        dest.writeLong(totalTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getSid() {
        return sid;
    }

    public String getText() {
        return text;
    }

    public String getContent() {
        return content;
    }

    public String getInterphonicText() {
        return interphonicText;
    }

    public String getAudioId() {
        return audioId;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getStart() {
        return start;
    }

    public String getStop() {
        return stop;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * The summary entry's score: the group's average.
     */
    public void setScore(int totalScore) {
        // The overload is chosen by argument type: setScore(85) sets totalScore to "85" and leaves
        // score untouched, while setScore("85") sets score.
        this.totalScore = String.valueOf(totalScore);
    }

    public String getTotalScore() {
        return totalScore;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public boolean isInProgress() {
        return evaluating;
    }

    public void setEvaluating(boolean evaluating) {
        this.evaluating = evaluating;
    }

    public boolean isOriginalPlaying() {
        return originalPlaying;
    }

    public void setOriginalPlaying(boolean playing) {
        this.originalPlaying = playing;
    }

    public void setAudioPlaying(boolean playing) {
        this.originalPlaying = playing;
    }

    public boolean isMinePlaying() {
        return recordPlaying;
    }

    public void setRecordPlaying(boolean playing) {
        this.recordPlaying = playing;
    }

    public boolean isMineReady() {
        return mineReady;
    }

    public boolean isOnlineReady() {
        return onlineReady;
    }

    public boolean isSummary() {
        return summary;
    }

    public void setSummary(boolean summary) {
        this.summary = summary;
    }

    public long getCountdown() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setRemainingTime(long time) {
        this.status = time;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setWords(List<ReadSentence.WordScore> words) {
        this.words = words;
    }
}
