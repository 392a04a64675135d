package app.reader.sdk.pdf.model;

/**
 * What the reader is asked to open: a local file, else a URL to download it from, with its
 * password; the reader writes back the page count.
 */
public class DocRequest {
    private String filePath;
    private String url;
    private String password;
    private byte[] docSource;
    private String fdfPath;
    private String version;
    private int chapterIndex;
    private int pageCount;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public byte[] getDocSource() {
        return docSource;
    }

    public String getFdfPath() {
        return fdfPath;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageCount() {
        return pageCount;
    }
}
