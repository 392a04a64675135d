package app.callback2;

/**
 * A key of the practice keyboard: its text and its position.
 */
public interface PathCallback {
    void onPathReady(String text, int position);
}
