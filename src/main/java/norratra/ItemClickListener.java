/*
 * Row click handler for the annotation list. Double clicks are ignored, and the popup closes only
 * when onRowClick started a scroll to the row's annotation and the popup is still showing.
 */
package norratra;

import android.view.View;
import android.widget.AdapterView;

import com.zaltero.uiextensions.utils.UiHelper;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final PopoverWindow popover;

    ItemClickListener(PopoverWindow popover) {
        this.popover = popover;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!UiHelper.isDoubleClick() && popover.listPanel.onRowClick(position) && popover.popup.isShowing()) {
            popover.popup.dismiss();
        }
    }
}
