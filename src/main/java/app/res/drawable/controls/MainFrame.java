package app.res.drawable.controls;

import android.content.Context;
import android.widget.RelativeLayout;

import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.propertybar.PropertyBar;

/**
 * The frame around the page view: the bottom toolbar that the current tool fills, and the property
 * bar the tools share.
 */
public class MainFrame {
    private BaseBar toolbar;
    private PropertyBar propertyBar;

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
}
