package app.net.holder;

/**
 * State of a page's resource download: 0 queued, 1 downloading, 2 nothing pending, 3 error, 4 empty list.
 */
public class DownloadEvent {
    private int page;
    private int type;
    private String content;

    public DownloadEvent(int page, int type, String content) {
        this.page = page;
        this.type = type;
        this.content = content;
    }

    public int getPage() {
        return page;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
