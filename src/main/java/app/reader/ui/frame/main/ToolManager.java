package app.reader.ui.frame.main;

/**
 * The frame's snapshot item: whether it is on, and a redraw of the bars after it changed.
 */
public interface ToolManager {
    boolean isSnapshotActive();

    void setSnapshotActive(boolean active);

    void refresh();
}
