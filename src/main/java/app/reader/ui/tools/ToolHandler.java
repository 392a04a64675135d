package app.reader.ui.tools;

/**
 * A tool that is made current (activated) and then started.
 */
public interface ToolHandler {
    void onActivate();

    boolean isActive();

    void start();
}
