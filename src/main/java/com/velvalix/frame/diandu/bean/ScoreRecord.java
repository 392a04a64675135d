/*
 * Holds a double score, a name and a comment, each settable but with no getter here.
 */
package com.velvalix.frame.diandu.bean;

public class ScoreRecord {
    private double score;
    private String name;

    public void setScore(double score) {
        this.score = score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    private String comment;


}
