/*
 * Serializable report for one word catalog. It holds a book edition, a catalog id and name, three
 * counts, an error code and message, read and spell data lists and the list of WordDetail words. A
 * HalfwayData block holds saved learn, read and spell indices. Accessors use underscore names for
 * the camel-case fields and keep given objects rather than copying them.
 */
package com.velvalix.frame.diandu.bean;

import java.io.Serializable;
import java.util.List;

public class WordReport implements Serializable {

    private String bookEdition;
    private String catalogId;
    private String catalogName;
    /**
     * The three counts are stored separately. Nothing here keeps countTotal equal to countEmphasis
     * plus countNotEmphasis, or ties any count to the size of words.
     */
    private int countEmphasis;
    private int countNotEmphasis;
    private int countTotal;
    private int errcode;
    private String errmsg;
    private WordReport.HalfwayData halfwayDatas;
    /**
     * At report level both data lists are untyped, while HalfwayData types its spell list as
     * WordFlag.
     */
    private List<Object> readDatas;
    private List<Object> spellDatas;
    private List<WordDetail> words;

    public String getBook_edition() {
        return bookEdition;
    }

    public String getCatalog_id() {
        return catalogId;
    }

    public String getCatalog_name() {
        return catalogName;
    }

    public int getCount_emphasis() {
        return countEmphasis;
    }

    public int getCount_not_emphasis() {
        return countNotEmphasis;
    }

    public int getCount_total() {
        return countTotal;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public WordReport.HalfwayData getHalfway_datas() {
        return halfwayDatas;
    }

    public List<Object> getRead_datas() {
        return readDatas;
    }

    public List<Object> getSpell_datas() {
        return spellDatas;
    }

    public List<WordDetail> getWords() {
        return words;
    }

    public void setBook_edition(String book_edition) {
        this.bookEdition = book_edition;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalogId = catalog_id;
    }

    public void setCatalog_name(String catalog_name) {
        this.catalogName = catalog_name;
    }

    public void setCount_emphasis(int count_emphasis) {
        this.countEmphasis = count_emphasis;
    }

    public void setCount_not_emphasis(int count_not_emphasis) {
        this.countNotEmphasis = count_not_emphasis;
    }

    public void setCount_total(int count_total) {
        this.countTotal = count_total;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setHalfway_datas(WordReport.HalfwayData halfway_datas) {
        this.halfwayDatas = halfway_datas;
    }

    public void setRead_datas(List<Object> read_datas) {
        this.readDatas = read_datas;
    }

    public void setSpell_datas(List<Object> spell_datas) {
        this.spellDatas = spell_datas;
    }

    public void setWords(List<WordDetail> words) {
        this.words = words;
    }

    /**
     * HalfwayData is an inner class, not a static one, so each instance holds a reference to a
     * WordReport. It can only be created through an outer instance, and serializing it also
     * serializes that report.
     */
    public class HalfwayData implements Serializable{

        /**
         * The three index fields are public as well as having accessors, so they can change
         * without a setter call; the two lists are private.
         */
        public int learnIndex;
        private List<Object> readDatas;
        public int readIndex;
        private List<WordFlag> spellDatas;
        public int spellIndex;

        public int getLearn_index() {
            return learnIndex;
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

        public void setLearn_index(int learn_index) {
            this.learnIndex = learn_index;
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

    }
}
