/*
 * Serializable mark on a word: an int flag, the word's id and a second string, wordUser, all set
 * and read through underscore-named accessors. It is the element type of the spell data in
 * SubmitRequest and in WordReport.HalfwayData.
 */
package com.velvalix.frame.diandu.bean;

import java.io.Serializable;

public class WordFlag implements Serializable {

    private int flag;
    private String wordId;
    private String wordUser;

    public int getFlag() {
        return flag;
    }

    public String getWord_id() {
        return wordId;
    }

    public String getWord_user() {
        return wordUser;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setWord_id(String word_id) {
        this.wordId = word_id;
    }

    public void setWord_user(String word_user) {
        this.wordUser = word_user;
    }
}
