package app.module;

/**
 * Told when the reader's state changes.
 */
public interface StateChangeListener {
    void onStateChanged(int newState, int oldState);
}
