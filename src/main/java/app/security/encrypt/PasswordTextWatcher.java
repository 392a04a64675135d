/*
 * Keeps the given button enabled only while the controller's password input holds 1 to 32
 * characters, checked after every text change.
 */
package app.security.encrypt;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

class PasswordTextWatcher implements TextWatcher {
    final PdfEncryptHelper controller;
    final Button button;

    PasswordTextWatcher(PdfEncryptHelper controller, Button button) {
        this.controller = controller;
        this.button = button;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        // Reads controller.passwordInput, not the Editable passed in. For example, 0 or 33
        // characters disable the button and 5 characters enable it.
        if ((this.controller.passwordInput.getText().length() != 0) && (this.controller.passwordInput.getText().length() <= 32)) {
            this.button.setEnabled(true);
        } else {
            this.button.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
