package app.res.drawable.controls.bar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tool items: the left-top, centre and right-bottom groups, in the order they are added.
 * Each group takes room by its number of items and its items share it, so a narrow bar shows them all.
 */
public class BaseBar {
    public enum ItemPosition {
        Position_LT, Position_CENTER, Position_RB
    }

    private LinearLayout contentView;
    private LinearLayout[] groups = new LinearLayout[ItemPosition.values().length];
    private final List<List<View>> keptItems = new ArrayList<>();

    public BaseBar(Context context) {
        contentView = new LinearLayout(context);
        contentView.setBackgroundColor(0xFFF4F4F4);
        for (int i = 0; i < groups.length; i++) {
            groups[i] = new LinearLayout(context);
            groups[i].setGravity(i == 0 ? Gravity.START : i == 1 ? Gravity.CENTER : Gravity.END);
            contentView.addView(groups[i], new LinearLayout.LayoutParams(0, -1, 0));
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void addItem(ToolItem item, ItemPosition position) {
        LinearLayout group = groups[position.ordinal()];
        group.addView(item.getContentView(), new LinearLayout.LayoutParams(0, 96, 1));
        share(group);
    }

    public void removeAllItems() {
        for (LinearLayout group : groups) {
            group.removeAllViews();
            share(group);
        }
    }

    private void share(LinearLayout group) {
        ((LinearLayout.LayoutParams) group.getLayoutParams()).weight = group.getChildCount();
    }

    /**
     * Keeps the items shown now, which a tool's own items replace while it is current.
     */
    public void keepItems() {
        keptItems.clear();
        for (LinearLayout group : groups) {
            List<View> views = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++)
                views.add(group.getChildAt(i));
            keptItems.add(views);
        }
    }

    /**
     * Shows the kept items again in place of a tool's.
     */
    public void restoreItems() {
        removeAllItems();
        for (int i = 0; i < keptItems.size(); i++) {
            for (View view : keptItems.get(i))
                groups[i].addView(view, view.getLayoutParams());
            share(groups[i]);
        }
    }
}
