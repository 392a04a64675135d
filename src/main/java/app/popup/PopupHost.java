package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.utils.AppDisplay;

import app.res.drawable.ExtensionsManager;
import app.reader.ui.StyleRes;
import app.reader.ui.controls.panel.PanelState;
import app.reader.ui.controls.panel.PopupPanel;
import app.reader.ui.controls.panel.impl.DefaultPopupPanel;

/**
 * Opens the panel popup for a PDFViewCtrl. It reuses the window and panel of the host's
 * PopupController when the host is an ExtensionsManager.
 */
public class PopupHost {
    private PDFViewCtrl pdfViewCtrl;
    private PDFViewCtrl.m_2 host;

    private Context context;

    private PopupPanel panel;
    PopupWindow popupWindow = null;

    public PopupHost(Context context, PDFViewCtrl pdfViewCtrl, PDFViewCtrl.m_2 host) {
        // Keeps the application context, so this object does not hold the caller's context.
        this.context = context.getApplicationContext();
        this.pdfViewCtrl = pdfViewCtrl;
        this.host = host;
        initPopup();
    }

    public PanelState getState() {
        return panel.getState();
    }

    public PopupPanel getPanelOf() {
        return panel;
    }

    public PopupWindow getPopupWindowOf() {
        return popupWindow;
    }

    public void initPopup() {
        // Sharing the host's window means showing or dismissing here acts on the same window
        // PopupPresenter controls.
        if (host != null && host instanceof ExtensionsManager) {
            panel = ((ExtensionsManager) host).getPopupController().getPanel();
            popupWindow = ((ExtensionsManager) host).getPopupController().getPopupWindow();
        }

        // A fallback panel is created only when the host supplied none.
        if (panel == null) {
            panel = new DefaultPopupPanel(context, new HostDismissClick(this));
        }

        // Built only when the host supplied no window. It gets the same transparent background and
        // animation as PopupPresenter.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(panel.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // Fully transparent background
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
            popupWindow.setAnimationStyle(StyleRes.View_Animation_LtoR);
            popupWindow.setOnDismissListener(new NoOpDismissListener(this));
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showPanel(PanelState.PanelType type) {
        //Show Popup Window.
        ViewGroup container = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getRootView();
        int[] view_loceation = new int[2];
        container.getLocationOnScreen(view_loceation);
        int x = view_loceation[0];
        int y = view_loceation[1];
        int width = container.getWidth();
        int height = container.getHeight();
        // If device is phone. then not change size.
        // Else if device is pad, the value of width will change according to content view size.
        // When content view size is less than the scaled screen width, the value of width == content width;
        // When content view size is more than the scaled screen width, the value of width == scaled screen width;
        if (AppDisplay.of(context).isPad()) {
            float wHScale = width > height ? 0.338f : 0.535f;
            width = Math.min(width, (int) (AppDisplay.of(context).screenWidth() * wHScale));
        }
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // The type is set before the window shows.
        panel.setPanelType(type);

        popupWindow.showAtLocation(container, Gravity.TOP | Gravity.LEFT, x, y);
    }

    /**
     * Replaces the panel state; applyState goes through the panel's restoreState instead.
     */
    public void setState(PanelState state) {
        panel.setState(state);
    }

    /**
     * w and h are the new size. The position is read again from the container on every call.
     */
    public void updateSize(int w, int h) {
        int[] view_loceation = new int[2];
        ExtensionsManager extensionsManager = (ExtensionsManager) pdfViewCtrl.getUIExtensionsManager();
        extensionsManager.getRootView().getLocationOnScreen(view_loceation);
        int x = view_loceation[0];
        int y = view_loceation[1];
        // If device is phone. then not change size.
        // Else if device is pad, the value of width will change according to content view size.
        // When content view size is less than the scaled screen width, the value of width == content width;
        // When content view size is more than the scaled screen width, the value of width == scaled screen width;
        if (AppDisplay.of(context).isPad()) {
            float wHScale = w > h ? 0.338f : 0.535f;
            w = Math.min(w, (int) (AppDisplay.of(context).screenWidth() * wHScale));
        }
        popupWindow.update(x, y, w, h);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void applyState(PanelState state) {
        panel.restoreState(state);
    }
}
