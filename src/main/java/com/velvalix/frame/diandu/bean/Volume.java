/*
 * Top level of the Volume, Section and lesson list hierarchy, exposing its sections read-only.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

public class Volume {

    private List<Section> sections;

    public List<Section> getSections() {
        return sections;
    }
}
