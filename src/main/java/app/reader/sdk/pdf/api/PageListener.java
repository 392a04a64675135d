package app.reader.sdk.pdf.api;

/**
 * Kept by the reader for its owner; the reader calls nothing on it.
 */
public interface PageListener {
}
