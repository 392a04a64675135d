package app.security.encrypt;

import com.zaltero.sdk.l_2;

import app.res.drawable.ExtensionsManager;

class SaveCallback implements l_2.a_2 {
    final PdfEncryptHelper controller;
    final String password;

    SaveCallback(PdfEncryptHelper controller, String password)
    {
        this.controller = controller;
        this.password = password;
    }

    @Override
    public void a(l_2 task)
    {
        boolean bool = this.controller.dirty;
        // EncryptTask clears dirty on failure, so nothing is reloaded and the flags stay unchanged.
        // The loading dialog goes and the security dialog stays open.
        if (!bool) {
            if (this.controller.dialog != null)
                this.controller.dialog.dismiss();
            return;
        }
        // getBytes() uses the platform default charset. A null password passes null.
        byte[] arrayOfByte = this.password == null ? null : this.password.getBytes();
        this.controller.pdfViewCtrl.a(this.controller.outputDir, arrayOfByte);
        if (this.password == null)
            this.controller.enabled = true;
        else
             ((ExtensionsManager) this.controller.pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().reset();
        this.controller.encrypted = true;

        this.controller.dismissDialogs();
    }
}
