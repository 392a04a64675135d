package app.res.drawable.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.dialog.event.AnnotEventDispatcher;
import app.module.tool.ToolManager;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.propertybar.PropertyBar;

/**
 * The frame around the page view: the bottom toolbar that the current tool fills, and the property
 * bar the tools share.
 */
public class MainFrame implements ToolManager, app.reader.ui.frame.main.ToolManager {
    private BaseBar toolbar;
    private PropertyBar propertyBar;
    private boolean autoHide;
    private boolean snapshotActive;
    private AnnotEventDispatcher annotEventDispatcher = new AnnotEventDispatcher();

    public MainFrame(Context context, RelativeLayout contentView) {
        toolbar = new BaseBar(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentView.addView(toolbar.getContentView(), params);
        propertyBar = new PropertyBar(context, contentView);
    }

    public BaseBar getToolbar() {
        return toolbar;
    }

    public PropertyBar getPropertyBar() {
        return propertyBar;
    }

    /**
     * Hands the settings the reader's bars change (brightness, night mode, crop ...) to the
     * modules that follow them.
     */
    public AnnotEventDispatcher getAnnotEventDispatcher() {
        return annotEventDispatcher;
    }

    public void showToolbars() {
        toolbar.getContentView().setVisibility(View.VISIBLE);
    }

    public void hideToolbars() {
        toolbar.getContentView().setVisibility(View.GONE);
    }

    public boolean isToolbarsShowing() {
        return toolbar.getContentView().getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isAutoHideEnabled() {
        return autoHide;
    }

    @Override
    public void setAutoHideEnabled(boolean enabled) {
        autoHide = enabled;
    }

    @Override
    public boolean isSnapshotActive() {
        return snapshotActive;
    }

    @Override
    public void setSnapshotActive(boolean active) {
        snapshotActive = active;
    }

    /**
     * The bars come back after a snapshot.
     */
    @Override
    public void refresh() {
        showToolbars();
    }
}
