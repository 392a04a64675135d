/*
 * Wraps one ImageView as a toolbar item, and every setter forwards to that view. The checked state
 * is the view's selected flag, and the tag, icon, padding, background and enabled state all live
 * on the view. The click and long-press adapters hand callers this item together with the view.
 */
package app.res.drawable.controls.bar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A button of a toolbar: an icon that can be checked and clicked.
 */
public class ToolItem {
    protected ImageView view;

    public ToolItem(Context context) {
        view = new ImageView(context);
    }

    public View getContentView() {
        return view;
    }

    public void setImageResource(int resId) {
        view.setImageResource(resId);
    }

    public void setTag(int tag) {
        view.setTag(tag);
    }

    /**
     * Checked is kept only as the view's selected flag, and isChecked reads the same flag, so
     * there is no separate field to keep in step.
     */
    public void setChecked(boolean checked) {
        view.setSelected(checked);
    }

    public boolean isChecked() {
        return view.isSelected();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Told of a click on the item.
     */
    public interface ItemClickListener {
        void onItemClick(ToolItem item, View view);
    }

    /**
     * Told of a long press on the item (the tools behind it).
     */
    public interface SubItemListener {
        boolean onItemLongClick(ToolItem item, View view);
    }

    /**
     * This and setOnClickListener both set the view's single click listener, so whichever is
     * called last wins.
     */
    public void setOnItemClickListener(final ItemClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(ToolItem.this, v);
            }
        });
    }

    /**
     * The listener's result becomes the long-click result. True consumes the press, so no click
     * follows it.
     */
    public void setSubItemListener(final SubItemListener listener) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return listener.onItemLongClick(ToolItem.this, v);
            }
        });
    }

    public void setPadding(int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public void setBackgroundResource(int resId) {
        view.setBackgroundResource(resId);
    }

    public void setEnable(boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Returns the same view as getContentView.
     */
    public View getView() {
        return view;
    }

    public void setIcon(int resId) {
        view.setImageResource(resId);
    }
}
