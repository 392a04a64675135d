/*
 * Read-only wrapper for one string; no member here assigns it.
 */
package com.velvalix.frame.diandu.bean;

public class TextHolder {
    private String text;

    public String getText() {
        return text;
    }
}
