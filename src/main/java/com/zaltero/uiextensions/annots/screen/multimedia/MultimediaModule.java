/*
 * Ties the multimedia feature to the viewer: loadModule builds the media tools, tool panel and
 * annotation handler, registers them with the extensions manager and attaches three view
 * listeners, and unloadModule undoes those steps in reverse kind and empties a temporary
 * attachment folder. The listeners read this module's toolPanel field, which stays null until
 * loadModule runs with an ExtensionsManager, so each one checks it before use.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.content.Context;
import android.os.Environment;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.utils.FileNameUtils;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.controls.host.ToolbarHost;
import ui.kit.core.config.tools.features.ToolConfig;

import java.io.File;

/**
 * Registers the audio and video tools the tool config allows, plus the tool panel and the handler
 * of media screen annotations, and hooks popup, draw and document listeners into the view.
 */
public class MultimediaModule implements Module {
    private Context context;
    private PDFViewCtrl pdfView;
    /**
     * Kept as the generic interface; every extension step below runs only when it is an
     * ExtensionsManager.
     */
    private PDFViewCtrl.m_2 uiManager;

    public MultimediaModule(Context context, PDFViewCtrl pdfView, PDFViewCtrl.m_2 uiManager) {
        this.context = context;
        this.pdfView = pdfView;
        this.uiManager = uiManager;
    }

    private MediaTool audioTool;
    private MediaTool videoTool;
    /**
     * The listeners are built with the module itself at field initialisation, before toolPanel
     * exists, so they must tolerate a null panel.
     */
    PDFViewCtrl.j_2 popupListener = new PopupDismissListener(this);
    private PDFViewCtrl.f_2 drawListener = new CanvasDrawListener(this);
    private PDFViewCtrl.d_2 docListener = new DocEventListener(this);
    ToolPanel toolPanel;
    private MediaAnnotHandler annotHandler;

    @Override
    public boolean loadModule() {
        if (uiManager != null && uiManager instanceof ExtensionsManager) {

            ToolConfig config = ((ExtensionsManager) uiManager).getToolSettings().host.getConfig();
            // each tool's item on the annotation toolbar (none without a config)
            ToolbarHost toolbar = ((ExtensionsManager) uiManager).getToolbarHost();
            // Each tool is created only when the config allows it, so audioTool or videoTool may
            // stay null, which unloadModule checks.
            if (config.supportsAudio()) {
                audioTool = new MediaTool(context, pdfView, "Audio Tool");
                ((ExtensionsManager) uiManager).addTool(audioTool);
                // Without a toolbar host the tool is still added to the manager, just with no
                // toolbar item.
                if (toolbar != null)
                    toolbar.registerToolHandler(new ToolItemCallback(audioTool, "Audio Tool"));
            }

            if (config.supportsVideo()) {
                videoTool = new MediaTool(context, pdfView, "Video Tool");
                ((ExtensionsManager) uiManager).addTool(videoTool);
                if (toolbar != null)
                    toolbar.registerToolHandler(new ToolItemCallback(videoTool, "Video Tool"));
            }

            // The panel and annotation handler are created regardless of which media tools the
            // config allows.
            toolPanel = new ToolPanel(context, pdfView);
            ((ExtensionsManager) uiManager).addTool(toolPanel);
            annotHandler = new MediaAnnotHandler(context, pdfView);
            ((ExtensionsManager) uiManager).registerAnnotHandler(annotHandler);
            ((ExtensionsManager) uiManager).registerModule(this);
        }

        // Listeners are attached even when uiManager is not an ExtensionsManager; toolPanel then
        // stays null and each listener does nothing.
        pdfView.a(popupListener);
        pdfView.a(drawListener);
        pdfView.a(docListener);
        return true;
    }

    @Override
    public boolean unloadModule() {
        if (uiManager != null && uiManager instanceof ExtensionsManager) {
            if (audioTool != null) ((ExtensionsManager) uiManager).removeTool(audioTool);
            if (videoTool != null) ((ExtensionsManager) uiManager).removeTool(videoTool);

            // The panel and the handler are each released before they are removed or unregistered
            // from the manager.
            toolPanel.release();
            ((ExtensionsManager) uiManager).removeTool(toolPanel);
            annotHandler.release();
            ((ExtensionsManager) uiManager).unregisterAnnotHandler(annotHandler);
        }

        pdfView.b(popupListener);
        pdfView.b(drawListener);
        pdfView.b(docListener);

        // The folder under external storage is cleared on every unload when it exists, whether or
        // not uiManager is an ExtensionsManager.
        String path = Environment.getExternalStorageDirectory() + "/ZalteroSDK/AttaTmp/";
        File file = new File(path);
        if (file.exists()) {
            FileNameUtils.deleteFiles(file, false);
        }
        return true;
    }

    @Override
    public String getName() {
        return "Multimedia Module";
    }
}
