/*
 * Closes the controller's builder dialog on click and leaves every encryption flag unchanged.
 */
package app.security.encrypt;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PdfEncryptHelper controller;

    CancelClickListener(PdfEncryptHelper controller)
    {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        this.controller.builder.dismiss();
    }
}
