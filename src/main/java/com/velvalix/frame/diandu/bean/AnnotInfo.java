/*
 * Holds one click-read annotation as Gson fills it from JSON. Nothing in the class assigns the
 * fields, so their values come from deserialisation, with JSON keys matching the field names
 * except resid.
 */
package com.velvalix.frame.diandu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON a click-read screen annotation carries: its sentence, audio file and play data.
 */
public class AnnotInfo {
    private String id;
    private String page;
    private String index;
    /**
     * The JSON key is lower-case "resid"; without this annotation Gson would look for "resId" and
     * leave the field null.
     */
    @SerializedName("resid")
    private String resId;
    private String sentenceId;
    private String fileName;
    private String filePath;
    private String audioFile;
    // "a||start,end" seconds range of the audio file
    private String content;
    // "resId,page,type,flag,chainIndex;..." play chain
    private String data;
    private String text;
    private String translation;

    public String getId() {
        return id;
    }

    public String getPage() {
        return page;
    }

    public String getIndex() {
        return index;
    }

    public String getResId() {
        return resId;
    }

    public String getSentenceId() {
        return sentenceId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public String getTranslation() {
        return translation;
    }
}
