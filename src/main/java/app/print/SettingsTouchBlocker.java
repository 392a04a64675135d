package app.print;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch on the print settings view
class SettingsTouchBlocker implements  View.OnTouchListener{
    final PrintSettingsDialog dialog;

    SettingsTouchBlocker(PrintSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks every event as handled, so none propagates further.
        return true;
    }
}
