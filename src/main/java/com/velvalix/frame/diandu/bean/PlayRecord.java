/*
 * Plain mutable record with public fields and no accessors or checks.
 */
package com.velvalix.frame.diandu.bean;

public class PlayRecord {
    public String path;
    public long timeMillis;
    public int status;
    public String remark;
}
