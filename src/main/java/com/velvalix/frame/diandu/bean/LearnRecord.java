/*
 * Holds one learning record: a label, an index and the AnnotInfo it refers to. The index can be
 * set but has no getter.
 */
package com.velvalix.frame.diandu.bean;

public class LearnRecord
{
    private String label;
    private int index;
    private AnnotInfo detail;

    public AnnotInfo getDetail()
    {
        return detail;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setDetail(AnnotInfo detail)
    {
        this.detail = detail;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }
}
