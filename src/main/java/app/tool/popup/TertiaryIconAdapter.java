/*
 * Builds the third icon grid of the dialog. It has five cells of 150 by 50 dp, each holding an
 * IconView inset 7 dp. Each row draws from panel.icons shifted by 17, so row 0 shows icon 17 and
 * row 4 shows icon 21. Highlighting compares that shifted index with panel.selectedIndex.
 */
package app.tool.popup;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import app.res.drawable.DrawableIds;
import com.zaltero.uiextensions.utils.AppDisplay;

class TertiaryIconAdapter extends BaseAdapter {
    final IconPickerDialog panel;

    TertiaryIconAdapter(IconPickerDialog panel) {
        this.panel = panel;
    }

    @Override
    public int getCount() {
        // Five rows with the 17 offset cover icons 17 to 21, so panel.icons needs at least 22
        // entries for this grid.
        return 5;
    }

    @Override
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        // convertView is never reused, so every call builds new views.
        RelativeLayout relativeLayout = new RelativeLayout(panel.context);
        int width = AppDisplay.of(panel.context).dpToPx(150.0f);
        int height = AppDisplay.of(panel.context).dpToPx(50.0f);

        android.widget.AbsListView.LayoutParams layoutParam = new android.widget.AbsListView.LayoutParams(width, height);

        relativeLayout.setLayoutParams(layoutParam);
        relativeLayout.setGravity(Gravity.CENTER);

        View iconView = panel.new IconView(
                panel.context);
        android.widget.RelativeLayout.LayoutParams param = new android.widget.RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        param.setMargins(AppDisplay.of(panel.context).dpToPx(7.0f), AppDisplay.of(panel.context).dpToPx(7.0f),
                AppDisplay.of(panel.context).dpToPx(7.0f), AppDisplay.of(panel.context).dpToPx(7.0f));
        iconView.setLayoutParams(param);
        iconView.setBackgroundResource(panel.icons[position + 17]);

        // A selectedIndex of 17 frames row 0 here, and a value below 17 frames no row in this
        // grid.
        if (position + 17 == panel.selectedIndex) {
            relativeLayout.setBackgroundResource(DrawableIds._feature_annot_stamp_selectrect);
        } else {
            // Resource id 0 sets no background.
            relativeLayout.setBackgroundResource(0);
        }

        relativeLayout.addView(iconView);
        return relativeLayout;
    }
}
