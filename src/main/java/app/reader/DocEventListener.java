/*
 * Ties ReflowModule to the document callbacks of PDFViewCtrl. When a document opens with error
 * code 0, b builds the reflow bars if needed and initializes values. If reflow is available, it
 * also attaches bars, listeners, the page event listener and the bookmark listener, then turns
 * reflow on when the configured default mode is "Reflow". The no-argument a forwards to
 * onDocWillOpen, the two-argument a tears the setup down, and the other callbacks are empty.
 */
package app.reader;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFDoc;

class DocEventListener implements PDFViewCtrl.d_2 {
    final ReflowModule owner;

    DocEventListener(ReflowModule reflowModule) {
        this.owner = reflowModule;
    }

    @Override
    public void a(PDFDoc doc) {
    }

    @Override
    public void a() {
        this.owner.onDocWillOpen();
    }

    @Override
    public void b(PDFDoc doc) {
    }

    @Override
    public void c(PDFDoc doc, int errCode) {
    }

    /**
     * Undoes what b(PDFDoc, int) sets up; the bookmark listener is unregistered only if that
     * module exists and is a BookmarkPanelController.
     */
    @Override
    public void a(PDFDoc doc, int errCode) {
        this.owner.removeBars();
        this.owner.viewCtrl.b(this.owner.pageEventListener);
        Module moduleByName = ((ExtensionsManager) this.owner.viewCtrl.getUIExtensionsManager()).getModuleByName("Bookmark Module");
        if (!(moduleByName == null || !(moduleByName instanceof BookmarkPanelController))) {
            ((BookmarkPanelController) moduleByName).unregisterBookmarkListener(this.owner.bookmarkListener);
        }
        this.owner.unregisterListeners();
    }

    @Override
    public void b(PDFDoc doc, int errCode) {
        // Any nonzero error code skips all setup.
        if (errCode == 0) {
            if (!this.owner.viewCtrl.o()) {
                this.owner.initReflowBars();
            }
            this.owner.initValues();
            // When reflow is unavailable, values are still initialized but no bars or listeners
            // are attached and reflow is not turned on.
            if (this.owner.isReflowAvailable()) {
                this.owner.addBars();
                this.owner.registerListeners();
                this.owner.viewCtrl.a(this.owner.pageEventListener);
                Module moduleByName = ((ExtensionsManager) this.owner.viewCtrl.getUIExtensionsManager()).getModuleByName("Bookmark Module");
                if (moduleByName != null && (moduleByName instanceof BookmarkPanelController)) {
                    // The bookmark listener's editable flag is set from the document manager
                    // before it is registered, and the panel is then moved to the viewer's current
                    // page.
                    boolean canModify = ((ExtensionsManager) this.owner.uiExtensionsManager).getDocumentManager().canEdit();
                    this.owner.bookmarkListener.setEditable(canModify);
                    BookmarkPanelController bookmarkPanel = (BookmarkPanelController) moduleByName;
                    bookmarkPanel.registerBookmarkListener(this.owner.bookmarkListener);
                    bookmarkPanel.setCurrentPage(this.owner.viewCtrl.getCurrentPage());
                }
                // Bars are reset after the bookmark panel is synced; reflow turns on only if the
                // default mode string is exactly "Reflow".
                this.owner.resetBars();
                if ("Reflow".equals(((ExtensionsManager) this.owner.uiExtensionsManager).getConfig().settings.defaultMode)) {
                    this.owner.setReflowActive(true);
                }
            }
        }
    }
}
