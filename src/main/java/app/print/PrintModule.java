/*
 * Plugs printing into the viewer as a module. Loading registers it with the extensions manager,
 * and showPrintSetting opens the print settings dialog.
 */
package app.print;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;

public class PrintModule implements Module {
    private PDFViewCtrl pdfViewCtrl;
    private PDFViewCtrl.m_2 uiExtensionsManager;
    private PrintSettingsDialog settingsDialog;

    public PrintModule(Context context, PDFViewCtrl pdfViewCtrl, ExtensionsManager uiExtensionsManager) {
        this.pdfViewCtrl = pdfViewCtrl;
        this.uiExtensionsManager = uiExtensionsManager;
    }

    @Override
    public String getName() {
        return "Print Module";
    }

    @Override
    public boolean loadModule() {
        // Registration is skipped when no manager was supplied, yet loading still reports success.
        if (uiExtensionsManager != null) {
            ((ExtensionsManager) uiExtensionsManager).registerModule(this);
        }
        return true;
    }

    public void showPrintSetting() {
        // Created once on first use and reused, so later openings show the same dialog and the
        // view built in its constructor.
        if (settingsDialog == null) {
            settingsDialog = new PrintSettingsDialog(((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getAttachedContext(), pdfViewCtrl);
        }
        settingsDialog.showDialog();
    }

    @Override
    public boolean unloadModule() {
        return true;
    }
}
