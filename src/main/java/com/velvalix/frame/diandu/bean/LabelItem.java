/*
 * Stores one label as name, value and code strings with plain getters and setters; nothing is
 * validated, so any of them may be null.
 */
package com.velvalix.frame.diandu.bean;

public class LabelItem {
    private String  name ;
    private String value;
    private String code;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
