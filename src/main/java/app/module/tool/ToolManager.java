package app.module.tool;

/**
 * The frame's toolbar setting that the search turns off while it runs: hiding the toolbars by
 * themselves.
 */
public interface ToolManager {
    boolean isAutoHideEnabled();

    void setAutoHideEnabled(boolean enabled);
}
