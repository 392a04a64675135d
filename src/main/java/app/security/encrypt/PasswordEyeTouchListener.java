package app.security.encrypt;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Shows the password in plain text while its eye is held down, masked again on release. The
 * eye's tag is the item ID of its field (10 open, 11 owner).
 */
class PasswordEyeTouchListener implements View.OnTouchListener {
    final PasswordSettingView dialog;

    PasswordEyeTouchListener(PasswordSettingView dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        EditText input = (Integer) v.getTag() == 10 ? dialog.openPasswordEdit : dialog.ownerPasswordEdit;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        input.setSelection(input.getText().length());
        return true;
    }
}
