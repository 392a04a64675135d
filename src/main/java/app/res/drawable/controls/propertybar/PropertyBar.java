/*
 * Builds a floating panel of property controls inside a parent ViewGroup. mode is a bit set (1
 * colour swatches, 2 opacity bar, 4 line-width bar). buildItems recreates the rows from mode on
 * show, reset, setExtraItems while shown, and swatch clicks. The last values are kept in fields so
 * a rebuild shows them; setProperty only updates those fields and notifies nobody. User picks
 * update the field and go to every added listener and the current one. The bar counts as showing
 * while its content view has a parent.
 */
package app.res.drawable.controls.propertybar;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The property bar of the annotation tools and handlers: it shows the items of its mode (1 colour,
 * 2 opacity, 4 line width) over the root view and tells its listeners the values the user picks.
 */
public class PropertyBar {
    /**
     * Opaque ARGB swatch colours used until setColors. The field holds this array itself, not a
     * copy.
     */
    public static final int[] COLORS = {0xFFFF9F40, 0xFF8080FF, 0xFFBAE94C, 0xFFFFF160, 0xFFC3C3C3, 0xFFFF4C4C,
            0xFF669999, 0xFFC72DA1, 0xFF996666, 0xFF000000, 0xFF006FFF, 0xFF00FF00, 0xFFFF0000};

    /**
     * Told of the values picked in the bar: 1 colour and 2 opacity (percent) as ints, 4 line width
     * as a float.
     */
    public interface AnnotListener {
        void onValueChanged(long property, int value);

        void onValueChanged(long property, float value);
    }

    /**
     * Told when the bar is closed.
     */
    public interface DismissListener {
        void onDismiss();
    }

    private Context context;
    private ViewGroup parent;
    private LinearLayout contentView;
    private View arrowView;
    private int[] colors = COLORS;
    /**
     * reset replaces this bit set and setExtraItems ORs into it. For example, reset(1) then
     * setExtraItems({4}) gives 5, which shows colour and line width.
     */
    private long mode;
    private boolean editable = true;
    private int color;
    /**
     * Percent, matching the opacity bar's maximum of 100.
     */
    private int opacity = 100;
    private float lineWidth = 1;
    private String fontName;
    private AnnotListener listener;
    private List<AnnotListener> listeners = new ArrayList<>();

    public PropertyBar(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(0xFFFFFFFF);
        arrowView = new View(context);
        arrowView.setBackgroundColor(0xFFC3C3C3);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * Stores the value only, and it takes effect on the next buildItems. An int width such as 3
     * becomes 3.0f.
     */
    public void setProperty(long property, int value) {
        if (property == 1)
            color = value;
        else if (property == 2)
            opacity = value;
        else if (property == 4)
            lineWidth = value;
    }

    /**
     * Properties other than width are truncated to int, so an opacity of 49.9f is stored as 49.
     */
    public void setProperty(long property, float value) {
        if (property == 4)
            lineWidth = value;
        else
            setProperty(property, (int) value);
    }

    /**
     * A value shown as text: 8 the font name.
     */
    public void setPropertyString(long property, String value) {
        if (property == 8)
            fontName = value;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setArrowVisible(boolean visible) {
        arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the items of mode from now on.
     */
    public void reset(long mode) {
        this.mode = mode;
        if (isShowing())
            buildItems();
    }

    /**
     * Shows these properties too, beside the mode's.
     */
    public void setExtraItems(int[] items) {
        // Bits accumulate across calls until the next reset replaces mode.
        for (int item : items)
            mode |= item;
        if (isShowing())
            buildItems();
    }

    /**
     * The listener of the current tool or annotation; null removes it.
     */
    public void setPropertyChangeListener(AnnotListener listener) {
        this.listener = listener;
    }

    /**
     * A listener that stays for every tool.
     */
    public void addListener(AnnotListener listener) {
        listeners.add(listener);
    }

    private void buildItems() {
        contentView.removeAllViews();
        // removeAllViews above detaches arrowView, so re-adding it here does not fail on a view
        // that already has a parent. -1 is MATCH_PARENT with a height of 4 px.
        contentView.addView(arrowView, new LinearLayout.LayoutParams(-1, 4));
        if ((mode & 1) != 0) {
            LinearLayout row = new LinearLayout(context);
            for (final int c : colors) {
                View swatch = new View(context);
                swatch.setTag(c);
                swatch.setBackgroundColor(c);
                // The current colour is drawn fully opaque and the others at half. The match is an
                // exact int, so a colour outside the palette highlights no swatch.
                swatch.setAlpha(c == color ? 1f : 0.5f);
                swatch.setEnabled(editable);
                swatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        color = c;
                        notifyValue(1, c);
                        // Rebuilds to move the highlight. This replaces the row and both seek bars
                        // too.
                        buildItems();
                    }
                });
                row.addView(swatch, new LinearLayout.LayoutParams(48, 48));
            }
            contentView.addView(row);
        }
        if ((mode & 2) != 0)
            contentView.addView(seekBar(2, 100, opacity));
        if ((mode & 4) != 0)
            contentView.addView(seekBar(4, 12, (int) lineWidth));
    }

    private SeekBar seekBar(final long property, int max, int value) {
        SeekBar bar = new SeekBar(context);
        bar.setTag(property);
        bar.setMax(max);
        bar.setProgress(value);
        bar.setEnabled(editable);
        // The listener is attached after setProgress, so building the bar reports no value.
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (property == 2) {
                    opacity = progress;
                    notifyValue(2, progress);
                } else {
                    // Progress 0 is clamped to 1, which keeps the width in 1..12. It is sent
                    // through the float overload.
                    lineWidth = Math.max(1, progress);
                    for (AnnotListener l : listeners())
                        l.onValueChanged(4, lineWidth);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    private void notifyValue(long property, int value) {
        for (AnnotListener l : listeners())
            l.onValueChanged(property, value);
    }

    /**
     * Iterates over a fresh list, so addListener during a callback cannot disturb the loop. The
     * current tool's listener is told after the permanent ones.
     */
    private List<AnnotListener> listeners() {
        List<AnnotListener> all = new ArrayList<>(listeners);
        if (listener != null)
            all.add(listener);
        return all;
    }

    /**
     * Shows the bar below rect (in the coordinates of the root view).
     */
    public void show(RectF rect, boolean showMask) {
        // Rebuilds even when already showing, so a second show refreshes the rows and moves the
        // bar without adding it twice.
        buildItems();
        if (!isShowing())
            parent.addView(contentView);
        updateRect(rect);
    }

    public void updateRect(RectF rect) {
        // -2 is WRAP_CONTENT. The bar's left edge matches the rect and its top sits at the rect's
        // bottom, with both floats truncated.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.leftMargin = (int) rect.left;
        params.topMargin = (int) rect.bottom;
        contentView.setLayoutParams(params);
    }

    public void dismiss() {
        // Removing a view that is not a child does nothing, so dismissing twice is harmless.
        parent.removeView(contentView);
    }

    public boolean isShowing() {
        return contentView.getParent() != null;
    }
}
