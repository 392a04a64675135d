/*
 * Adds a toolbar button that opens a document information panel, and keeps that panel's text in
 * step with the module's info string. loadModule registers the module and the button only when the
 * listener is an ExtensionsManager, but it builds the panel and hands it the current info in every
 * case. setInfo stores the text and forwards it once the panel exists, so it may be called before
 * or after loading.
 */
package app.reader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valrevio.clickread.R;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.controls.bar.BaseBar;
import app.res.drawable.controls.bar.ToolItem;

public class DocumentInfoModule implements Module {
    private String info = null;
    private DocumentInfoPanel infoPanel = null;

    private Context context = null;
    private PDFViewCtrl pdfViewCtrl = null;
    private PDFViewCtrl.m_2 listener = null;
    ToolItem infoItem;

    public DocumentInfoModule(Context context, ViewGroup parent,
                              PDFViewCtrl pdfViewCtrl, PDFViewCtrl.m_2 listener) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        this.listener = listener;
    }

    @Override
    public boolean loadModule() {
        if (listener != null && listener instanceof ExtensionsManager) {
            ((ExtensionsManager) listener).registerModule(this);
            // The toolbar item shows the document's properties.
            infoItem = new ToolItem(context);
            infoItem.setImageResource(R.drawable.rd_doc_info);
            infoItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // infoPanel is assigned further down in loadModule, before any click can
                    // arrive, so it is set by the time this runs.
                    infoPanel.show(((ExtensionsManager) listener).getAttachedContext());
                }
            });
            ((ExtensionsManager) listener).getMainFrame().getToolbar().addItem(infoItem, BaseBar.ItemPosition.Position_RB);
        }

        infoPanel = new DocumentInfoPanel(context, pdfViewCtrl);
        infoPanel.setInfo(info);

        return true;
    }

    @Override
    public boolean unloadModule() {
        return true;
    }

    @Override
    public String getName() {
        return "DocumentInfo Module";
    }

    public String getInfo() {
        return info;
    }

    public DocumentInfoPanel getInfoPanel() {
        return infoPanel;
    }

    public void setInfo(String info) {
        this.info = info;
        // Before loadModule runs the text is only stored; loadModule passes it to the panel.
        if (infoPanel != null)
            infoPanel.setInfo(this.info);
    }

}
