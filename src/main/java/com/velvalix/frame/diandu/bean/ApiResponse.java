/*
 * Holds a serializable server reply: an error code and message next to a list of chapter groups,
 * each pairing a chapterId with its EvaluateGroup list. Every field is a plain reference with a
 * getter and setter and no checks, so a list that was never set stays null.
 */
package com.velvalix.frame.diandu.bean;

import java.io.Serializable;
import java.util.List;

public class ApiResponse implements Serializable {
    private String errcode;
    private String errmsg;
    private List<ChapterGroup> list;

    /**
     * Nested and static, so it can be created and serialized without an ApiResponse instance
     * around it.
     */
    public static class ChapterGroup implements Serializable {
        private String chapterId;
        private List<EvaluateGroup> groups;

        public String getChapterId() {
            return chapterId;
        }

        public List<EvaluateGroup> getGroups() {
            return groups;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public void setGroups(List<EvaluateGroup> groups) {
            this.groups = groups;
        }
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<ChapterGroup> getList() {
        return list;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setList(List<ChapterGroup> list) {
        this.list = list;
    }
}
