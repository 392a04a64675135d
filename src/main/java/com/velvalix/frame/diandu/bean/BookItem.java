/*
 * Describes one book entry by id and position, with an optional cover URL, level and textbook; the
 * three constructors fill different subsets and leave the rest at their defaults.
 */
package com.velvalix.frame.diandu.bean;

public class BookItem {
    public String bookId;
    public int position = 0;
    private String coverUrl;
    public int level;
    private BookList.TextbooksBean textbook;

    public BookList.TextbooksBean getTextbook() {
        return textbook;
    }

    public BookItem(String bookId, int level, int position, String coverUrl, BookList.TextbooksBean textbook) {
        this.bookId = bookId;
        this.level = level;
        this.position = position;
        this.textbook = textbook;
        this.coverUrl = coverUrl;
    }

    /**
     * Leaves level at 0 and textbook null.
     */
    public BookItem(String bookId, int position, String coverUrl) {
        this.bookId = bookId;
        this.position = position;
        this.coverUrl = coverUrl;
    }

    /**
     * Takes the id from textbook.id, so a null textbook throws NullPointerException; coverUrl
     * stays null and level 0.
     */
    public BookItem(BookList.TextbooksBean textbook, int position) {
        this.bookId = textbook.id;
        this.textbook = textbook;
        this.position = position;
    }
}
