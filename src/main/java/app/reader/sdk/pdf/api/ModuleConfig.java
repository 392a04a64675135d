package app.reader.sdk.pdf.api;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ExtensionsManager;

/**
 * A piece of reader setup that needs the view and its manager; the reader hands them over and
 * applies it.
 */
public interface ModuleConfig {
    void setViewCtrl(PDFViewCtrl viewCtrl);

    void setExtensionsManager(ExtensionsManager manager);

    void apply();
}
