/*
 * A mutable download request: url, savePath and fileName can be set by constructor or setter and
 * read back, while checksum, mode and type only have setters. The no-argument constructor leaves
 * the strings null and the ints 0. The three-argument one leaves checksum null and mode and type
 * at 0.
 */
package com.velvalix.frame.download.data;

/**
 * One download request for the engine: url, target folder and file name.
 */
public class DownloadData {
    private String url;
    private String savePath;
    private String fileName;
    private String checksum;
    private int mode;
    private int type;

    public DownloadData() {
    }

    public DownloadData(String url, String savePath, String fileName) {
        this.url = url;
        this.savePath = savePath;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
