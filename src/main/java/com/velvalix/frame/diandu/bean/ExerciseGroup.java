/*
 * Groups the ReadSentence items of one exercise with its title, remark, audio URL and count.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

public class ExerciseGroup  {

    private String title;
    private String remark;
    private String audioUrl;
    private List<ReadSentence> items;
    private int count;

    /**
     * items is the only field with a getter; title, count, remark and audioUrl can be set but not
     * read back here.
     */
    public List<ReadSentence> getItems() {
        return items;
    }

    public void setItems(List<ReadSentence> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
