/*
 * Models a sentence node that can hold child sentences, with start and end indexes, text and
 * alternate text, translation, remark, audio URL, duration and a marked flag. The display helpers
 * fall back to the numeric indexes, shifted by AppConfig.defaultZoom, when the text fields are
 * empty.
 */
package com.velvalix.frame.diandu.bean;

import app.util.StringUtils;
import app.config.AppConfig;

import java.util.List;

public class SentenceItem {

    /**
     * Nested items of the same type; null unless setChildren is called.
     */
    private List<SentenceItem> children;
    private int index;
    private int endIndex;
    //是不是打了标记
    private boolean marked;

    private int textIndex;
    private String text;
    private int altIndex;
    private String altText;
    private int duration ;
    /**
     * Falls back to textIndex as a string when StringUtils.isEmpty(text); for example, empty text
     * with textIndex 7 gives "7".
     */
    public String getDisplayText() {
        return (StringUtils.isEmpty(text) ? textIndex + "" : text);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setChildren(List<SentenceItem> children) {
        this.children = children;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    /**
     * The fallback uses textIndex, while the non-empty case returns index; for textIndex 12 the
     * result is 12 minus AppConfig.defaultZoom.
     */
    public int getDisplayIndex() {
        return StringUtils.isEmpty(text) ? textIndex
                - AppConfig.defaultZoom : index;   //如果文本信息为空，就用文本序号减去偏移
    }

    public void setTextIndex(int textIndex) {
        this.textIndex = textIndex;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public List<SentenceItem> getChildren() {
        return children;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    private String remark;
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Pairs with getDisplayIndex but tests altText, not text: an empty altText gives altIndex
     * minus AppConfig.defaultZoom, and otherwise endIndex is returned.
     */
    public int getEndDisplayIndex() {
        return StringUtils.isEmpty(altText) ? altIndex
                - AppConfig.defaultZoom
                : endIndex;
    }
    private String translation;
    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setAltIndex(int altIndex) {
        this.altIndex = altIndex;
    }

    public String getRemark() {
        return remark;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getTranslation() {
        return translation;
    }

    private String audioUrl;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isMarked() {
        return marked;
    }
}
