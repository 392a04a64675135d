/*
 * Shows a view in a system-level overlay window placed over the PDF viewer's content area. The
 * constructor builds the window layout parameters, choosing a window type by platform version. It
 * reads the content view's screen position through the PdfViewHolder singleton, so that holder's
 * PDFViewCtrl must be set before construction. attachView adds the view with those parameters and
 * detachView removes it, with the attached flag limiting removal to a view this object added.
 */
package app.floatwindow;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import app.res.drawable.ExtensionsManager;

public class FloatViewWindow {
    /**
     * Set by attachView and cleared by detachView; detachView removes nothing while it is false.
     */
    private boolean attached = false;
    private WindowManager.LayoutParams layoutParams;
    private View view;
    private WindowManager windowManager;

    public FloatViewWindow(Context context) {
        this.windowManager = (WindowManager) context.getSystemService("window");
        this.layoutParams = new WindowManager.LayoutParams();
        // The window type depends on the SDK level, and below 24 also on whether the package holds
        // the overlay permission, where a checkPermission result of 0 means granted.
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT < 26) {
            this.layoutParams.type = 2002;
        } else if (Build.VERSION.SDK_INT >= 26) {
            this.layoutParams.type = 2038;
        } else if (context.getPackageManager().checkPermission("android.permission.SYSTEM_ALERT_WINDOW", context.getPackageName()) == 0) {
            this.layoutParams.type = 2002;
        } else {
            this.layoutParams.type = 2005;
        }
        this.layoutParams.format = 1;
        this.layoutParams.flags = 327976;
        this.layoutParams.gravity = 8388659;
        View contentView = ((ExtensionsManager) PdfViewHolder.getInstance().getPdfViewCtrl().getUIExtensionsManager()).getContentView();
        int[] pointArr = new int[2];
        contentView.getLocationOnScreen(pointArr);
        int pointX = pointArr[0];
        int pointY = pointArr[1];
        int contentViewWidth = contentView.getWidth();
        int contentViewHeight = contentView.getHeight();
        // Portrait example: content at screen (0, 100) sized 1000 x 2000 gives x = 0 + 250 = 250
        // and y = 100 + 1000 = 1100; in landscape the same view gives x = 500 and y = 600.
        if (com.zaltero.uiextensions.utils.AppDisplay.of(context).isLandscape()) {
            this.layoutParams.x = pointX + (contentViewWidth / 2);
            this.layoutParams.y = pointY + (contentViewHeight / 4);
        } else {
            this.layoutParams.x = pointX + (contentViewWidth / 4);
            this.layoutParams.y = pointY + (contentViewHeight / 2);
        }
        this.layoutParams.width = -2;
        this.layoutParams.height = -2;
    }

    public void attachView(View v) {
        if (v == null) {
            return;
        }
        this.view = v;
        this.view.setLayoutParams(this.layoutParams);
        this.windowManager.addView(this.view, this.layoutParams);
        this.attached = true;
    }

    public void detachView() {
        boolean isAttachedToWindow;

        // On SDK 19 and below the window attachment check is skipped, so the attached flag alone
        // decides.
        if (Build.VERSION.SDK_INT > 19) {
            isAttachedToWindow = this.view != null && this.view.isAttachedToWindow();
        } else {
            isAttachedToWindow = true;
        }
        if (!this.attached || !isAttachedToWindow) {
            return;
        }
        if (this.windowManager != null) {
            this.windowManager.removeView(this.view);
            this.attached = false;
        }
    }
}
