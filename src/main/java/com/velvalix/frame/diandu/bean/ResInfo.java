/*
 * Describes one chain entry: a type, a resource id, a page number, a flag and a chain index.
 * PlayManager treats page 0 with type "0" as no next entry, matches type against annotation resids
 * ignoring case, and loads the page number from the reader.
 */
package com.velvalix.frame.diandu.bean;

public class ResInfo {

    private String type;// tag类型 若为0，则认为是固定资源，不算流程元素。
    private String resId;//资源id
    private int page;//所在页码
    private int flag=0;
    private int chainIndex; // 链条index
    public int getChainIndex() {
        return chainIndex;
    }
    public void setChainIndex(int chainIndex) {
        this.chainIndex = chainIndex;
    }
    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getType() {
        return type;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setType(String yansu) {
        this.type = yansu;
    }

    public int getFlag() {
        return flag;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
