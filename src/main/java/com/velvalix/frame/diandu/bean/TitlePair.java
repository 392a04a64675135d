/*
 * Read-only pair of strings; no constructor or setter assigns them.
 */
package com.velvalix.frame.diandu.bean;

public class TitlePair
{
    private String first;
    private String second;

    public String getSecond()
    {
        return second;
    }

    public String getFirst()
    {
        return first;
    }
}
