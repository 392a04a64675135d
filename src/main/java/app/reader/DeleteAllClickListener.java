/*
 * Click handler on a PickerHost main picker that creates a new DetailPicker from the picker's
 * host, calls setUp on it, then shows it.
 */
package app.reader;

import android.view.View;

class DeleteAllClickListener implements View.OnClickListener {
    final PickerHost.MainPicker owner;

    DeleteAllClickListener(PickerHost.MainPicker picker) {
        this.owner = picker;
    }

    public void onClick(View view) {
        PickerHost.DetailPicker detailPicker = this.owner.host.new DetailPicker();
        detailPicker.setUp();
        detailPicker.show();
    }
}
