/*
 * Flips one boolean of the PasswordSettingView, chosen by the clicked view's Integer tag (1–9),
 * then redraws the toggles. For the two section switches it also refreshes the list with both
 * section states and rechecks the OK button.
 */
package app.security.encrypt;

import android.view.View;

/**
 * Flips the switch whose item ID is the clicked image's tag. The two section switches (1 open
 * file, 2 owner permission) also show or hide their rows and recheck the OK button.
 */
class ToggleClickListener implements View.OnClickListener {
    final PasswordSettingView dialog;

    ToggleClickListener(PasswordSettingView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer. Any unknown value returns before any refresh.
        switch ((Integer) v.getTag()) {
            case 1:
                dialog.openFileEnabled = !dialog.openFileEnabled;
                break;
            case 2:
                dialog.ownerPermissionEnabled = !dialog.ownerPermissionEnabled;
                break;
            case 3:
                dialog.printEnabled = !dialog.printEnabled;
                break;
            case 4:
                dialog.fillFormEnabled = !dialog.fillFormEnabled;
                break;
            case 5:
                dialog.annotFormEnabled = !dialog.annotFormEnabled;
                break;
            case 6:
                dialog.assembleEnabled = !dialog.assembleEnabled;
                break;
            case 7:
                dialog.modifyEnabled = !dialog.modifyEnabled;
                break;
            case 8:
                dialog.extractAccessEnabled = !dialog.extractAccessEnabled;
                break;
            case 9:
                dialog.extractEnabled = !dialog.extractEnabled;
                break;
            default:
                return;
        }
        dialog.refreshToggles();
        // Tag 1 maps to password item 10 and tag 2 to item 11, the IDs that PasswordInputWatcher
        // uses.
        int itemId = (Integer) v.getTag();
        if (itemId == 1 || itemId == 2) {
            dialog.refreshList(dialog.openFileEnabled, dialog.ownerPermissionEnabled);
            dialog.onPasswordChanged(itemId == 1 ? 10 : 11);
        }
    }
}
