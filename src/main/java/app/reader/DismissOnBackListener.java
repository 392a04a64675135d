/*
 * Picker listener for the detail picker: a back click dismisses its dialog, and selections are
 * ignored.
 */
package app.reader;

import app.dialog.DialogCallbacks;

class DismissOnBackListener implements DialogCallbacks.PickerListener {
    final PickerHost.DetailPicker owner;

    DismissOnBackListener(PickerHost.DetailPicker picker) {
        this.owner = picker;
    }

    public void onSelect(long id) {
    }

    public void onBackClick() {
        this.owner.dialog.dismiss();
    }
}
