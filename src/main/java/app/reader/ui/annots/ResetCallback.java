package app.reader.ui.annots;

/**
 * Told when the annotations shown must be read again.
 */
public interface ResetCallback {
    void onReset();
}
