package app.security.encrypt;

import app.dialog.DialogCallbacks;

/**
 * OK (4) encrypts the document with the passwords of the sections switched on and the chosen
 * permissions; any other button closes the dialog.
 */
class OptionsCallback implements DialogCallbacks.PickerListener {
    final PasswordSettingView dialog;

    OptionsCallback(PasswordSettingView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBackClick() {
    }

    @Override
    public void onSelect(long id) {
        if (id != 4) {
            dialog.dismiss();
            return;
        }
        dialog.userPassword = dialog.openFileEnabled ? dialog.openPasswordEdit.getText().toString() : null;
        dialog.ownerPassword = dialog.ownerPermissionEnabled ? dialog.ownerPasswordEdit.getText().toString() : null;
        dialog.controller.encryptDocument(dialog.userPassword, dialog.ownerPassword, dialog.printEnabled,
                dialog.modifyEnabled, dialog.fillFormEnabled, dialog.assembleEnabled, dialog.extractEnabled,
                dialog.annotFormEnabled, dialog.extractAccessEnabled, dialog.controller.getOutputDir());
    }
}
