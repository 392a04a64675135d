/*
 * Module that opens the thumbnail panel for a PDF view. open first clears any current annotation,
 * then finds the attached activity. That activity must be a FragmentActivity; otherwise a toast is
 * shown and nothing opens. The panel fragment tagged "ThumbnailSupport" is reused if present or
 * created if not, then given the view control and shown through DialogManager.
 */
package app.thumbnail;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.StringResources;
import app.dialog.DialogManager;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.annots.Annot;
import com.velvalix.frame.diandu.view.ToastUtil;

public class ThumbnailModule implements Module {
    private int state;
    private PDFViewCtrl.m_2 uiExtensionsManager;
    private final PDFViewCtrl pdfViewCtrl;
    private final Context context;

    public ThumbnailModule(Context context, PDFViewCtrl pdfViewCtrl, PDFViewCtrl.m_2 extensions) {
        this.state = 1;
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        this.uiExtensionsManager = extensions;
    }

    private void showThumbnailPanel() {
        // Without an extensions manager the call does nothing.
        if (this.uiExtensionsManager == null) {
            return;
        }

        if (((ExtensionsManager) this.uiExtensionsManager).getDocumentManager().getCurrentAnnot() != null) {
            ((ExtensionsManager) this.uiExtensionsManager).getDocumentManager().setCurrentAnnot((Annot) null);
        }

        Activity activity = ((ExtensionsManager) this.uiExtensionsManager).getAttachedActivity();
        // When there is no attached activity, the panel is quietly not shown.
        if (activity == null) {
            return;
        }

        if (!(activity instanceof FragmentActivity)) {
            ToastUtil.makeToast(this.context, this.context.getApplicationContext().getString(StringResources.the_attached_activity_is_not_fragmentActivity)).show();
            return;
        }

        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // A panel already registered under "ThumbnailSupport" is reused, and the same tag is
        // passed to showFragment.
        ThumbnailPanel thumbnailPanel = (ThumbnailPanel) fragmentActivity.getSupportFragmentManager().findFragmentByTag("ThumbnailSupport");
        if (thumbnailPanel == null) {
            thumbnailPanel = new ThumbnailPanel();
        }

        thumbnailPanel.setPdfViewCtrl(pdfViewCtrl);
        DialogManager.getInstance().showFragment(thumbnailPanel, fragmentActivity.getSupportFragmentManager(), "ThumbnailSupport", null);
    }

    @Override
    public boolean loadModule() {
        // The module registers only when the manager is an ExtensionsManager; loading reports true
        // either way.
        if (uiExtensionsManager != null && uiExtensionsManager instanceof ExtensionsManager) {
            ((ExtensionsManager) uiExtensionsManager).registerModule(this);
        }

        return true;
    }

    @Override
    public boolean unloadModule() {
        return true;
    }

    @Override
    public String getName() {
        return "Thumbnail Module";
    }

    public void open() {
        showThumbnailPanel();
    }
}
