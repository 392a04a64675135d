/*
 * Click handler for an icon grid. It stores the tapped position unchanged in the dialog's
 * selectedIndex, then has three adapters redraw their highlights, and closes the popup if there is
 * one. The unchanged position matches PrimaryIconAdapter, whose rows 0 to 11 show icons 0 to 11.
 */
package app.tool.popup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

class IndexSelectListener implements AdapterView.OnItemClickListener {
    final IconPickerDialog panel;
    final BaseAdapter firstAdapter;
    final BaseAdapter secondAdapter;
    final BaseAdapter thirdAdapter;

    IndexSelectListener(IconPickerDialog panel, BaseAdapter firstAdapter, BaseAdapter secondAdapter, BaseAdapter thirdAdapter) {
        this.panel = panel;
        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
        this.thirdAdapter = thirdAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        panel.selectedIndex = position;
        // All three grids are refreshed, not just the clicked one, so a highlight left from an
        // earlier pick in another grid is cleared.
        firstAdapter.notifyDataSetChanged();
        secondAdapter.notifyDataSetChanged();
        thirdAdapter.notifyDataSetChanged();
        // popup may be null, and the selection is stored either way.
        if (panel.popup != null) {
            panel.popup.dismiss();
        }
    }
}
