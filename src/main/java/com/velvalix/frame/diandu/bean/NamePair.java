/*
 * Immutable pair of strings fixed by the constructor: getFirst returns the first argument and
 * getSecond the second.
 */
package com.velvalix.frame.diandu.bean;

public class NamePair
{
    private String first;
    private String second;

    public NamePair(String s, String s1)
    {
        first = s;
        second = s1;
    }

    public String getSecond()
    {
        return second;
    }

    public String getFirst()
    {
        return first;
    }
}
