/*
 * Records what the first upstream response for a url reported: the length after the start offset,
 * the start offset and the alignment. resolveOffset and RangeResponder use these to map client
 * ranges onto upstream offsets.
 */
package app.server;

public class CachedEntry {
    private long contentLength;
    private int startOffset;
    private int alignment;
    private String url;

    public CachedEntry(Long contentLength, int startOffset, String url, int alignment) {
        super();
        this.contentLength = contentLength;
        this.startOffset = startOffset;
        this.url = url;
        this.alignment = alignment;
    }


    public long getContentLength() {
        return contentLength;
    }

    public int getStartOffset() {
        return startOffset;
    }


    public int getAlignment() {
        return alignment;
    }
}
