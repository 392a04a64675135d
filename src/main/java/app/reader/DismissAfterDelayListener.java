/*
 * Picker listener for the main picker: any selection dismisses the picker's dialog whatever id was
 * chosen, and back clicks are ignored.
 */
package app.reader;

import app.dialog.DialogCallbacks;

class DismissAfterDelayListener implements DialogCallbacks.PickerListener {
    final PickerHost.MainPicker owner;

    DismissAfterDelayListener(PickerHost.MainPicker picker) {
        this.owner = picker;
    }

    public void onSelect(long id) {
        this.owner.dialog.dismiss();
    }

    public void onBackClick() {
    }
}
