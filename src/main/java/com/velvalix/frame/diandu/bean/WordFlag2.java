/*
 * Pairs an integer flag with a word id; the accessors for wordId are named getWord_id and
 * setWord_id, and the no-argument constructor leaves flag 0 and wordId null.
 */
package com.velvalix.frame.diandu.bean;

import java.io.Serializable;

public class WordFlag2 implements Serializable {

    private int flag;
    private String wordId;

    public WordFlag2() {

    }

    public WordFlag2(int flag, String wordId) {
        this.flag = flag;
        this.wordId = wordId;
    }

    public int getFlag() {
        return flag;
    }

    public String getWord_id() {
        return wordId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setWord_id(String word_id) {
        this.wordId = word_id;
    }
}
