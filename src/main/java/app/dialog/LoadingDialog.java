/*
 * Builds a non-cancelable AlertDialog around a progress layout with a tip text, to serve as a
 * loading indicator. Back presses and outside touches cannot close it; within this class only
 * dismiss() does. The tip keeps whatever text the layout holds unless a non-empty string is passed
 * to the constructor or to setTip. show() runs the same unfocusable-then-focusable window sequence
 * as WindowFlagDialog around a full-screen setup.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.LayoutRes;
import app.res.drawable.ResourceIds2;

public class LoadingDialog {

    private AlertDialog dialog;
    private TextView tipView;

    public LoadingDialog(Context context, String alertInfo) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.custom_progress_dialog_layout,
                null);
        tipView = (TextView) view.findViewById(ResourceIds2.progress_tip);
        if (!TextUtils.isEmpty(alertInfo)) {
            tipView.setText(alertInfo);
        }
        // Lets the tip text shrink from 20 down to 8 in steps of 2. The size unit is 2, which
        // TypedValue defines as sp.
        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tipView, 8, 20, 2, 2);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // getWindow() can return null, and in that case the size override is skipped. copyFrom
        // keeps the window's other attributes, while width and height become wrap-content.
        if (null != dialog.getWindow()) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        if (null != dialog.getWindow()) {
            // FLAG_NOT_FOCUSABLE is set before show() and cleared only after setFullScreen. The
            // window therefore stays unfocusable while it first appears and while its full-screen
            // setup is applied.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        dialog.show();

        com.zaltero.uiextensions.utils.WindowUtil.setFullScreen(dialog.getWindow());
        if (null != dialog.getWindow()) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    public LoadingDialog setTip(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            tipView.setText(tip);
        }
        return this;
    }
}
