package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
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
import app.reader.ui.views.ScrollCallback;

/**
 * Manages the popup window, which displays the panels on the screen.
 */
public class PopupPresenter implements PopupController {
    private Context context;
    private ViewGroup anchor;
    private PopupPanel panel;
    PopupWindow popupWindow;

    private ShowCallback showCallback = null;

    /**
     * Created with the field, so the constructor can register it before the popup window exists.
     */
    private ScrollCallback layoutListener = new PopupLayoutListener(this);
    /**
     * Constructs a new PopupPresenter.
     *
     * @param context The context to create the popup window and panels.
     * @param extensionsManager The extensions manager that reports layout changes to this presenter.
     * @param anchor The view to which the popup window is anchored.
     * @param dismissListener The listener to be called when the popup window is dismissed.
     */
    public PopupPresenter(
            Context context,
            PDFViewCtrl.m_2 extensionsManager,
            ViewGroup anchor,
            final PopupWindow.OnDismissListener dismissListener) {
        this.context = context;
        this.anchor = anchor;
        ((ExtensionsManager) extensionsManager).addScrollCallback(layoutListener);
        // The panel must exist before createPopup, which uses the panel's view as the window
        // content.
        panel = new DefaultPopupPanel(this.context, new EditorDismissClick(this));
        createPopup(panel.getView(), dismissListener);
    }

    /**
     * Sets the panel type, if one is given.
     *
     * @param type The initial type of the panel.
     */
    private void setPanelCallback(PanelState.PanelType type) {
        if (type != null) {
            panel.setPanelType(type);
        }
    }

    @Override
    public PopupPanel getPanel() {
        return panel;
    }

    @Override
    public void show() {
        // Reopens the panel type from the last state; with no state yet, it starts at Outline.
        if (panel.getState() == null) {
            showPanel(PanelState.PanelType.Outline);
        } else {
            showPanel(panel.getState().getType());
        }
    }

    @Override
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Creates and configures the popup window to display the view.
     *
     * @param contentView The content view to be displayed in the popup window.
     * @param dismissListener The listener to be called when the popup window is dismissed.
     */
    private void createPopup(View contentView, PopupWindow.OnDismissListener dismissListener) {
        // Focusable popup. The MATCH_PARENT size is replaced in showPanel and updateSize.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Fully transparent background
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        popupWindow.setAnimationStyle(StyleRes.View_Animation_LtoR);
        // With a null listener the window gets no dismiss listener.
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
    }

    @Override
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @Override
    public void setShowCallback(ShowCallback callback) {
        this.showCallback = callback;
    }

    /**
     * Shows the popup window and sets the initial type of the panel.
     *
     * @param type The initial type of the panel.
     */
    public void showPanel(PanelState.PanelType type) {
        // The popup covers the anchor, taking the anchor's screen position and size.
        int[] view_loceation = new int[2];
        anchor.getLocationOnScreen(view_loceation);
        int x = view_loceation[0];
        int y = view_loceation[1];
        int wContent = anchor.getWidth();
        int hContent = anchor.getHeight();
        // If device is phone. then not change size.
        // Else if device is pad, the value of width will change according to content view size.
        // When content view size is less than the scaled screen width, the value of width == content width;
        // When content view size is more than the scaled screen width, the value of width == scaled screen width;
        if (AppDisplay.of(context).isPad()) {
            // Width is capped only when the AppDisplay.isPad() check holds. Example: an anchor of 1200x800 is
            // wider than tall, so the scale is 0.338; if screenWidth() gives 2000, the cap is 676 and the
            // width becomes 676. A 500-wide anchor would stay at 500.
            float wHScale = wContent > hContent ? 0.338f : 0.535f;
            wContent = Math.min(wContent, (int) (AppDisplay.of(context).screenWidth() * wHScale));
        }
        popupWindow.setWidth(wContent);
        popupWindow.setHeight(hContent);
        // The window can show the soft keyboard, and ADJUST_NOTHING keeps its size fixed while the
        // keyboard is up.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The type is set before showing so the panel opens on it; a null type keeps the current
        // type.
        setPanelCallback(type);
        // TOP|LEFT makes x and y absolute screen offsets, matching getLocationOnScreen.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, x, y);
        // Runs only after showAtLocation.
        if (showCallback != null) showCallback.onShown();
    }

    /**
     * Updates the size of the popup window.
     *
     * @param width The new width of the popup window.
     * @param height The new height of the popup window.
     */
    void updateSize(int width, int height) {
        // The position comes from the anchor, but the size comes from the reported layout change,
        // capped by the same rule as showPanel.
        int[] view_location = new int[2];
        anchor.getLocationOnScreen(view_location);
        int x = view_location[0];
        int y = view_location[1];
        // If device is phone. then not change size.
        // Else if device is pad, the value of width will change according to content view size.
        // When content view size is less than the scaled screen width, the value of width == content width;
        // When content view size is more than the scaled screen width, the value of width == scaled screen width;
        if (AppDisplay.of(context).isPad()) {
            float wHScale = width > height ? 0.338f : 0.535f;
            width = Math.min(width, (int) (AppDisplay.of(context).screenWidth() * wHScale));
        }
        popupWindow.update(x, y, width, height);
        // The show callback fires on every resize too, not only on the first show.
        if (showCallback != null) showCallback.onShown();
    }

}
