/*
 * Same click handling as the direct-index listener, except that the position is shifted by 12
 * before it is stored in selectedIndex. Then three adapters refresh and the popup closes when
 * present.
 */
package app.tool.popup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

class OffsetSelectListener implements AdapterView.OnItemClickListener {
    final IconPickerDialog panel;
    final BaseAdapter firstAdapter;
    final BaseAdapter secondAdapter;
    final BaseAdapter thirdAdapter;

    OffsetSelectListener(
            IconPickerDialog panel, BaseAdapter firstAdapter, BaseAdapter secondAdapter, BaseAdapter thirdAdapter) {
        this.panel = panel;
        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
        this.thirdAdapter = thirdAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adding 12 maps row 0 to index 12, the first icon SecondaryIconAdapter shows, and row 4
        // to 16, its last.
        panel.selectedIndex = position + 12;
        firstAdapter.notifyDataSetChanged();
        secondAdapter.notifyDataSetChanged();
        thirdAdapter.notifyDataSetChanged();
        if (panel.popup != null) {
            panel.popup.dismiss();
        }
    }
}
