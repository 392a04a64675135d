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
        // Each switch goes to the argument whose permission bits it stands for: encryptDocument's
        // print argument sets bit 32 (comment and fill), modify 16 (copy), fillForm 1024 (assemble),
        // assemble 4 and 2048 (print), extract 256 (fill forms), copy 8 (modify) and
        // accessibility 512.
        dialog.controller.encryptDocument(dialog.userPassword, dialog.ownerPassword, dialog.annotFormEnabled,
                dialog.extractEnabled, dialog.assembleEnabled, dialog.printEnabled, dialog.fillFormEnabled,
                dialog.modifyEnabled, dialog.extractAccessEnabled, dialog.controller.getOutputDir());
    }
}
