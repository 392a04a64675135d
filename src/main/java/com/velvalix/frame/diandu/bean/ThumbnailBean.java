package com.velvalix.frame.diandu.bean;

/**
 * One page thumbnail: its path on the file host, the local copy once loaded, and its page label.
 */
public class ThumbnailBean {
    private String bookPath;
    private String localPath;
    private String number;

    public ThumbnailBean(String bookPath, String localPath, String number) {
        this.bookPath = bookPath;
        this.localPath = localPath;
        this.number = number;
    }

    public String getBookPath() {
        return bookPath;
    }

    // the image to show: the local copy when there is one
    public String getImageUrl() {
        return localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getNumber() {
        return number;
    }
}
