/*
 * Plain holder of a tag, a content string, an offset and a weight, all public, with no methods.
 */
package com.velvalix.frame.diandu.bean;

public class WordSpan {
    public String tag;
    public int offset;
    public int weight;
    public String content;
}
