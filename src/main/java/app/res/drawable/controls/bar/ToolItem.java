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

    public void setChecked(boolean checked) {
        view.setSelected(checked);
    }

    public boolean isChecked() {
        return view.isSelected();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public void setEnable(boolean enabled) {
        view.setEnabled(enabled);
    }

    public View getView() {
        return view;
    }

    public void setIcon(int resId) {
        view.setImageResource(resId);
    }
}
