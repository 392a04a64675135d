/*
 * Starts encryption on click: it shows the loading dialog, closes the given dialog, calls z() on
 * the viewer's document and, if no b_2 is thrown, sets encrypted. It always starts an asynchronous
 * save to outputDir plus "fsencrypt.pdf" with a null password.
 */
package app.security.encrypt;

import android.view.View;

import com.zaltero.sdk.b_2;

import app.dialog.DialogView;

class EncryptClickListener implements View.OnClickListener {
    final PdfEncryptHelper controller;
    final DialogView dialog;

    EncryptClickListener(PdfEncryptHelper controller, DialogView dialog)
    {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View paramView) {
        this.controller.showLoading();
        this.dialog.dismiss();
        try
        {
            this.controller.pdfViewCtrl.getDoc().z();
            this.controller.encrypted = true;
        }
        catch (b_2 localPDFException)
        {
            localPDFException.printStackTrace();
        }
        String str = this.controller.outputDir + "fsencrypt.pdf";
        this.controller.encryptAsync(str, null);
    }
}
