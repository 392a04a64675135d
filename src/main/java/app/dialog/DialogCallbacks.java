/*
 * Callback interfaces for dismiss notices and for pickers that report back clicks or a selected
 * long value.
 */
package app.dialog;

public interface DialogCallbacks {

    interface DismissListener {
        void onDismiss();
    }

    interface PickerListener {
        void onBackClick();

        void onSelect(long value);
    }

}
