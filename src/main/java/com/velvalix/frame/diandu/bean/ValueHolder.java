/*
 * Read-only wrapper for one string value; nothing here assigns it.
 */
package com.velvalix.frame.diandu.bean;

public class ValueHolder {
    private String value;

    public String getValue() {
        return value;
    }
}
