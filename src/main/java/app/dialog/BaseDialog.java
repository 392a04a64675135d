/*
 * Wraps an Android Dialog whose content is inflated from a layout resource and sized to a given
 * width, with title setters and listener hooks. Showing and dismissing go through the
 * DialogManager singleton, so the dialog is pushed onto its stack when shown and removed from it
 * when dismissed. Calling getDialog().show() directly would bypass that tracking.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.zaltero.uiextensions.utils.UIMarqueeTextView;
import com.zaltero.uiextensions.utils.UiHelper;

import app.res.drawable.ResourceIds2;

public class BaseDialog {

    protected Dialog dialog;

    protected View contentView;

    protected UIMarqueeTextView titleView;

    public BaseDialog(Context context, int srcId, int styleId, int dialogWidth) {
        dialog = new Dialog(context, styleId);
        contentView = View.inflate(context.getApplicationContext(), srcId, null);

        // The layout given as srcId must contain a UIMarqueeTextView with this id. If it does not,
        // titleView is null and both title setters throw.
        titleView = (UIMarqueeTextView) contentView.findViewById(ResourceIds2.fx_dialog_title);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(contentView, layoutParams);
        dialog.setCanceledOnTouchOutside(true);

        UiHelper.hideKeyboard(contentView);
    }

    /**
     * A null title leaves the current text as it is.
     */
    public void setTitle(String title) {
        if (title != null) {
            titleView.setText(title);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        DialogManager.getInstance().showDialog(dialog, null);
    }

    /**
     * The int goes to TextView.setText(int), so it must be a string resource id.
     */
    public void setTitleRes(int readingMode) {
        titleView.setText(readingMode);
    }

    public void dismiss() {
        DialogManager.getInstance().dismissDialog(dialog);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        dialog.setOnCancelListener(onCancelListener);
    }
}
