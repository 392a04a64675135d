/*
 * Handles taps in an IconPickerDialog list: it records the chosen index, refreshes three adapters
 * so each list can redraw its selection, and closes the popup when one exists.
 */
package app.tool.popup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final IconPickerDialog owner;
    final BaseAdapter firstAdapter;
    final BaseAdapter secondAdapter;
    final BaseAdapter thirdAdapter;

    ItemClickListener(IconPickerDialog owner, BaseAdapter firstAdapter, BaseAdapter secondAdapter, BaseAdapter thirdAdapter) {
        this.owner = owner;
        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
        this.thirdAdapter = thirdAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The stored index is the position offset by 17, so position 0 stores 17 and position 3
        // stores 20.
        owner.selectedIndex = position + 17;
        this.firstAdapter.notifyDataSetChanged();
        this.secondAdapter.notifyDataSetChanged();
        this.thirdAdapter.notifyDataSetChanged();
        if(owner.popup != null){
           owner.popup.dismiss();
        }
    }
}
