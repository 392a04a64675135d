/*
 * Carries one lesson's knowledge entries: a title, the lessonId and a Knowledges list, all read
 * through getters that return the stored values.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

public class KnowledgeGroup {
    private String title;
    private String lessonId;

    private List<Knowledges> knowledges;

    public List<Knowledges> getKnowledges() {
        return knowledges;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getTitle() {
        return title;
    }
}
