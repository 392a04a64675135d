/*
 * Exposes an exercise's title pairs and labels as two lists with getters only; each returns the
 * stored reference, which may be null.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

public class ExerciseDetail {
    private List<TitlePair> items;
    public List<TitlePair> getItems(){
        return  items;
    }
    private  List<LabelItem> labels;
    public List<LabelItem> getLabels() {
        return labels;
    }
}
