package app.reader.ui.controls.panel;

import android.view.View;

/**
 * A panel the popup panel shows: its type and its view.
 */
public interface PanelState {
    enum PanelType {
        ReadingBookmarks,
        Outline,
        Annotations,
        Attachments,
        Signatures
    }

    PanelType getType();

    View getContentView();
}
