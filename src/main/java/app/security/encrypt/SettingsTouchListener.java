package app.security.encrypt;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch on the password settings view
class SettingsTouchListener implements View.OnTouchListener {
    final PasswordSettingView dialog;

    SettingsTouchListener(PasswordSettingView dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
