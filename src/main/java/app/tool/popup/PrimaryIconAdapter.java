/*
 * Builds the first icon grid of the dialog. It has twelve cells, each a 150 by 50 dp
 * RelativeLayout holding a dialog IconView with a 7 dp margin, drawn from panel.icons at the same
 * position. The cell whose position equals panel.selectedIndex gets the selection frame drawable
 * and all others get none. Listeners that change selectedIndex call notifyDataSetChanged, which is
 * what makes these cells rebuild with the new highlight.
 */
package app.tool.popup;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import app.res.drawable.DrawableIds;
import com.zaltero.uiextensions.utils.AppDisplay;

class PrimaryIconAdapter extends BaseAdapter {
    final IconPickerDialog panel;

    PrimaryIconAdapter(IconPickerDialog panel) {
        this.panel = panel;
    }

    @Override
    public int getCount() {
        // Twelve rows read icons 0 to 11, so panel.icons needs at least 12 entries; the other
        // grids start at 12 and 17.
        return 12;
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

        android.widget.AbsListView.LayoutParams layoutParam = new android.widget.AbsListView.LayoutParams(
                width, height);

        relativeLayout.setLayoutParams(layoutParam);
        relativeLayout.setGravity(Gravity.CENTER);

        // IconView is an inner class of the dialog, so it is created through the panel instance.
        View iconView = panel.new IconView(
                panel.context);
        android.widget.RelativeLayout.LayoutParams param = new android.widget.RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        param.setMargins(AppDisplay.of(panel.context).dpToPx(7.0f), AppDisplay.of(panel.context).dpToPx(7.0f),
                AppDisplay.of(panel.context).dpToPx(7.0f), AppDisplay.of(panel.context).dpToPx(7.0f));
        iconView.setLayoutParams(param);
        iconView.setBackgroundResource(panel.icons[position]);

        if (position == panel.selectedIndex) {
            relativeLayout.setBackgroundResource(DrawableIds._feature_annot_stamp_selectrect);
        } else {
            // Resource id 0 sets no background.
            relativeLayout.setBackgroundResource(0);
        }

        relativeLayout.addView(iconView);
        return relativeLayout;
    }
}
