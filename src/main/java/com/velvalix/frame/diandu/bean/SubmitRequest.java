/*
 * Serializable request body. It carries the same learn, read and spell index and list fields as
 * WordReport.HalfwayData, plus a catalog id, an error code and message, markDatas and a submit
 * type. Accessors use underscore names for the camel-case fields. Setters keep the given list
 * objects rather than copying them.
 */
package com.velvalix.frame.diandu.bean;

import java.io.Serializable;
import java.util.List;

public class SubmitRequest implements Serializable {

    private String catalogId;
    private int errcode;
    private String errmsg;
    private int learnIndex;
    private List<WordFlag2> markDatas;
    /**
     * List<Object> accepts any element, so nothing here checks what the read data contains.
     */
    private List<Object> readDatas;
    private int readIndex;
    private List<WordFlag> spellDatas;
    private int spellIndex;
    private int submitType;

    public String getCatalog_id() {
        return catalogId;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getLearn_index() {
        return learnIndex;
    }

    public List<WordFlag2> getMark_datas() {
        return markDatas;
    }

    public List<Object> getRead_datas() {
        return readDatas;
    }

    public int getRead_index() {
        return readIndex;
    }

    public List<WordFlag> getSpell_datas() {
        return spellDatas;
    }

    public int getSpell_index() {
        return spellIndex;
    }

    public int getSubmit_type() {
        return submitType;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalogId = catalog_id;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setLearn_index(int learn_index) {
        this.learnIndex = learn_index;
    }

    public void setMark_datas(List<WordFlag2> mark_datas) {
        this.markDatas = mark_datas;
    }

    public void setRead_datas(List<Object> read_datas) {
        this.readDatas = read_datas;
    }

    public void setRead_index(int read_index) {
        this.readIndex = read_index;
    }

    public void setSpell_datas(List<WordFlag> spell_datas) {
        this.spellDatas = spell_datas;
    }

    public void setSpell_index(int spell_index) {
        this.spellIndex = spell_index;
    }

    public void setSubmit_type(int submit_type) {
        this.submitType = submit_type;
    }
}
