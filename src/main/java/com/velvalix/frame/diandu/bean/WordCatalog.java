/*
 * Serializable catalog id with its list of words. Each word is a WordItem holding the word, an int
 * id and an int correct value.
 */
package com.velvalix.frame.diandu.bean;

import java.io.Serializable;
import java.util.List;

public class WordCatalog implements Serializable {

    private String catalogId;
    private List<WordCatalog.WordItem> wordList;

    public String getCatalog_id() {
        return catalogId;
    }

    /**
     * getWords and setWords read and write the field wordList, keeping the given list object.
     */
    public List<WordCatalog.WordItem> getWords() {
        return wordList;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalogId = catalog_id;
    }

    public void setWords(List<WordCatalog.WordItem> words) {
        this.wordList = words;
    }

    public static class WordItem implements Serializable {

        private int correct;
        private String word;
        /**
         * The id here is an int, while WordDetail and WordFlag hold word ids as strings.
         */
        private int wordId;

        public int getCorrect() {
            return correct;
        }

        public String getWord() {
            return word;
        }

        public int getWord_id() {
            return wordId;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWord_id(int word_id) {
            this.wordId = word_id;
        }

    }
}
