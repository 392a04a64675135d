package app.reader.ui;

/**
 * The pan-and-zoom mode ("Pan Zoom Module"). Only its state is here so far: callers leave the mode
 * before the document changes under it.
 */
public class PanZoomModule {
    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void exitPanZoomMode() {
        active = false;
    }
}
