/*
 * Mutable pair of a name and a long timestamp; this class fixes neither the unit nor the origin of
 * the timestamp.
 */
package com.velvalix.frame.diandu.bean;

public class TimestampRecord
{
    private long timestamp;
    private String name;

    public String getName()
    {
        return name;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public long getTimestamp()
    {
        return timestamp;
    }
}
