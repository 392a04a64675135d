/*
 * Top level of the knowledge data, holding the KnowledgeGroup list.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

public class KnowledgeTree {

    private List<KnowledgeGroup> groups;

    public List<KnowledgeGroup> getGroups() {
        return groups;
    }
}
