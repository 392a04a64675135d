/*
 * Read-only string key and value; no constructor or setter here assigns them.
 */
package com.velvalix.frame.diandu.bean;

public class KeyValue {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
