package app.reader.ui.controls.panel;

import android.view.View;

/**
 * The view of the panel popup: it holds the panels and shows one of them by type.
 */
public interface PopupPanel {
    /**
     * Told when the panel's close button is clicked.
     */
    interface PopupClickListener {
        void onClick(View v);
    }

    View getView();

    /**
     * Shows the panel of this type, when one was set.
     */
    void setPanelType(PanelState.PanelType type);

    /**
     * The panel shown, or null.
     */
    PanelState getState();

    /**
     * Puts the panel in place of the one of its type; it shows when its type is set.
     */
    void setState(PanelState state);

    /**
     * Puts the panel in place of the one of its type and shows it.
     */
    void restoreState(PanelState state);
}
