/*
 * Lists a section's lessons as KeyValue pairs; Volume holds a list of these.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

public class Section {
    private List<KeyValue> lessons;

    public List<KeyValue> getLessons() {
        return lessons;
    }
}
