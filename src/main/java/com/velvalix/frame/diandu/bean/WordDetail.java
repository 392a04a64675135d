/*
 * Serializable record of one word: its text, phonetic, interpretation, image and audio strings,
 * four int flags, a learning state, a read score and six int counters for learning, reading and
 * spelling. Every accessor reads or writes one field with no check and uses an underscore name
 * such as getTimes_read_pass. The exceptions are getId and setId, which map to wordId.
 */
package com.velvalix.frame.diandu.bean;

import java.io.Serializable;

public class WordDetail implements Serializable {

    /**
     * The flag fields are plain ints. This class puts no range on them, so any value a caller or
     * parser stores is kept.
     */
    private int flagEmphasis;
    private int flagMark;
    private int flagReadPass;
    private int flagSpellPass;
    /**
     * The word id is a String here, unlike the int wordId in WordCatalog.WordItem, so matching the
     * two needs a conversion.
     */
    private String wordId;
    private String img;
    private String interpretation;
    private int learnState;
    private String mp3;
    private String mp3Interpretation;
    private String phonetic;
    /**
     * readScore is an int, while ReadSentence keeps its scores as doubles.
     */
    private int readScore;
    private int timesLearn;
    /**
     * The counters are independent: nothing here keeps timesReadPass at or below timesRead, or
     * timesSpellPass at or below timesSpell.
     */
    private int timesRead;
    private int timesReadPass;
    private int timesSpell;
    private int timesSpellPass;
    private String word;

    public int getFlag_emphasis() {
        return flagEmphasis;
    }

    public int getFlag_mark() {
        return flagMark;
    }

    public int getFlag_read_pass() {
        return flagReadPass;
    }

    public int getFlag_spell_pass() {
        return flagSpellPass;
    }

    public String getId() {
        return wordId;
    }

    public String getImg() {
        return img;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public int getLearn_state() {
        return learnState;
    }

    public String getMp3() {
        return mp3;
    }

    public String getMp3_interpretation() {
        return mp3Interpretation;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public int getRead_score() {
        return readScore;
    }

    public int getTimes_learn() {
        return timesLearn;
    }

    public int getTimes_read() {
        return timesRead;
    }

    public int getTimes_read_pass() {
        return timesReadPass;
    }

    public int getTimes_spell() {
        return timesSpell;
    }

    public int getTimes_spell_pass() {
        return timesSpellPass;
    }

    public String getWord() {
        return word;
    }

    public void setFlag_emphasis(int flag_emphasis) {
        this.flagEmphasis = flag_emphasis;
    }

    public void setFlag_mark(int flag_mark) {
        this.flagMark = flag_mark;
    }

    public void setFlag_read_pass(int flag_read_pass) {
        this.flagReadPass = flag_read_pass;
    }

    public void setFlag_spell_pass(int flag_spell_pass) {
        this.flagSpellPass = flag_spell_pass;
    }

    /**
     * setId writes wordId; there is no separate id field.
     */
    public void setId(String id) {
        this.wordId = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public void setLearn_state(int learn_state) {
        this.learnState = learn_state;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public void setMp3_interpretation(String mp3_interpretation) {
        this.mp3Interpretation = mp3_interpretation;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setRead_score(int read_score) {
        this.readScore = read_score;
    }

    public void setTimes_learn(int times_learn) {
        this.timesLearn = times_learn;
    }

    public void setTimes_read(int times_read) {
        this.timesRead = times_read;
    }

    public void setTimes_read_pass(int times_read_pass) {
        this.timesReadPass = times_read_pass;
    }

    public void setTimes_spell(int times_spell) {
        this.timesSpell = times_spell;
    }

    public void setTimes_spell_pass(int times_spell_pass) {
        this.timesSpellPass = times_spell_pass;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
