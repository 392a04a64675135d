/*
 * A white vertical layout with a close button above a content frame, plus at most one stored panel
 * per type. setState only stores a panel; setPanelType moves the stored panel of a type into the
 * frame and makes it current; restoreState does both, in that order.
 */
package app.reader.ui.controls.panel.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valrevio.clickread.R;

import java.util.EnumMap;
import java.util.Map;

import app.reader.ui.controls.panel.PanelState;
import app.reader.ui.controls.panel.PopupPanel;

/**
 * A close button over the panel shown; the panels are kept by type.
 */
public class DefaultPopupPanel implements PopupPanel {
    private LinearLayout view;
    private FrameLayout content;
    /**
     * Storing a panel of a type already held replaces the earlier one, but a replaced panel that
     * is current stays shown until setPanelType runs again.
     */
    private Map<PanelState.PanelType, PanelState> panels = new EnumMap<>(PanelState.PanelType.class);
    private PanelState current;

    public DefaultPopupPanel(Context context, final PopupClickListener clickListener) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xFFFFFFFF);
        Button close = new Button(context);
        close.setText(R.string.rd_panel_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
            }
        });
        view.addView(close);
        content = new FrameLayout(context);
        // -1 is MATCH_PARENT; height 0 with weight 1 gives the frame all the height the button
        // leaves.
        view.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setPanelType(PanelState.PanelType type) {
        PanelState state = panels.get(type);
        // A type with no stored panel changes nothing: current and the shown view stay as they
        // were.
        if (state == null)
            return;
        current = state;
        content.removeAllViews();
        View panelView = state.getContentView();
        // A view can have only one parent, so addView would throw if the panel were still attached
        // elsewhere.
        if (panelView.getParent() != null)
            ((ViewGroup) panelView.getParent()).removeView(panelView);
        content.addView(panelView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public PanelState getState() {
        return current;
    }

    @Override
    public void setState(PanelState state) {
        panels.put(state.getType(), state);
    }

    @Override
    public void restoreState(PanelState state) {
        setState(state);
        setPanelType(state.getType());
    }
}
