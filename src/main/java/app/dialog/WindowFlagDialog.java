/*
 * Dialog subclass whose show() wraps the normal show in a focus-flag sequence and applies the
 * WindowUtil full-screen setup to its window.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

public class WindowFlagDialog extends Dialog {

    public WindowFlagDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        // The window is shown unfocusable and made focusable again afterwards.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();

        com.zaltero.uiextensions.utils.WindowUtil.setFullScreen(getWindow());
        // The flag is cleared only after setFullScreen has run on the window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

}
