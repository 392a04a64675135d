package app.security.encrypt;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;

/**
 * Password security of the open document. Activating the module sets a password on a document
 * that has none (action 11), or removes it from a protected one (action 13), each through a
 * PdfEncryptHelper on the document's own path.
 */
public class PasswordModule implements Module {
    private Context context;
    private PDFViewCtrl pdfViewCtrl;
    private ExtensionsManager uiExtensionsManager;

    public PasswordModule(Context context, PDFViewCtrl pdfViewCtrl, ExtensionsManager uiExtensionsManager) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        this.uiExtensionsManager = uiExtensionsManager;
    }

    @Override
    public String getName() {
        return "Password Module";
    }

    @Override
    public boolean loadModule() {
        uiExtensionsManager.registerModule(this);
        return true;
    }

    @Override
    public boolean unloadModule() {
        return true;
    }

    @Override
    public void activate() {
        // A new helper for each request: the owner password is asked again for a protected document.
        PdfEncryptHelper helper = new PdfEncryptHelper(context, pdfViewCtrl);
        helper.setOutputDir(pdfViewCtrl.getFilePath());
        helper.handleAction(pdfViewCtrl.q() ? 13 : 11);
    }
}
