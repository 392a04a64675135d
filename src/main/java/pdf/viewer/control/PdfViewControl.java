/*
 * Implements ViewControl on top of a PDFViewCtrl and its ExtensionsManager. initialize must run
 * first: it builds both, adds the content view to the container and registers the annotation and
 * document listeners. openDocument then loads from a doc source, a local file or a download, and
 * DocEventListener fills in doc and request as the engine reports back. close saves edits through
 * closeDocument and saveModified, then release unregisters the listeners and drops all references,
 * after which methods that check viewCtrl or doc do nothing.
 */
package pdf.viewer.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.Progressive;
import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.velvalix.frame.download.data.DownloadData;
import com.velvalix.frame.diandu.utils.Md5Util;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.ui.ext.config.AnnotConfig;
import lib.common.download.engine.Downloader;
import app.reader.core.downloader.DownloadRecords;
import app.reader.sdk.pdf.api.ErrorListener;
import app.reader.sdk.pdf.api.ModuleConfig;
import app.reader.sdk.pdf.api.OpenCallback;
import app.reader.sdk.pdf.api.PageEventListener;
import app.reader.sdk.pdf.api.PageListener;
import app.reader.sdk.pdf.api.RenderListener;
import app.reader.sdk.pdf.api.ViewControl;
import app.reader.sdk.pdf.api.ViewListener;
import app.reader.sdk.pdf.model.DocRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfViewControl implements ViewControl {
    PDFViewCtrl viewCtrl;
    Activity activity;
    private ExtensionsManager uiManager;
    /**
     * Set by AnnotEventListener for annotation edits and cleared when a document starts opening
     * and on release; saveModified reads it together with the document manager's own flag.
     */
    boolean modified;
    private Context context;
    DocRequest request;
    private ViewGroup container;
    OpenCallback openCallback;
    private PageListener pageListener;
    ErrorListener errorListener;
    private Handler handler;
    PDFDoc doc;
    /**
     * Makes closeDocument save and close only once per initialize; closeNotified then limits the
     * onClosed call in its other branch to one.
     */
    private boolean closed;
    private boolean closeNotified;
    /**
     * Keeps what was handed to viewCtrl so release can pass the same objects to viewCtrl.b; for
     * views these are the ViewEventListener wrappers, not the caller's listeners.
     */
    List<PDFViewCtrl.i_2> viewListeners = new ArrayList<>();
    List<PageEventListener> pageListeners = new ArrayList<>();
    private boolean useUri = false;
    private List<RenderListener> renderListeners = new ArrayList<>();
    app.reader.ui.annots.AnnotEventListener annotListener = new AnnotEventListener(this);

    public PdfViewControl() {
    }

    /**
     * Replaced by a fresh DocEventListener in initialize, because release sets this field to null.
     */
    PDFViewCtrl.d_2 docListener = new DocEventListener(this);

    /**
     * Must follow closeDocument, because saveModified needs viewCtrl and uiManager, which this
     * nulls. It returns at once if the control was never initialized or was already released.
     */
    private void release() {
        if (viewCtrl == null) {
            return;
        }
        handler.removeCallbacks(null);
        handler = null;

        viewCtrl.b(docListener);
        if (uiManager != null)
            uiManager.getDocumentManager().unregisterAnnotEventListener(annotListener);
        docListener = null;
        for (PDFViewCtrl.i_2 l : viewListeners) {
            viewCtrl.b(l);
        }
        viewListeners.clear();
        for (PageEventListener l : pageListeners) {
            viewCtrl.b(l);
        }
        pageListeners.clear();
        uiManager.detachActivity(activity);
        activity = null;
        uiManager = null;
        viewCtrl = null;
        modified = false;
        request = null;
        // Removes the content view that initialize added to the container.
        if (container != null)
            container.removeAllViews();
        container = null;
        context = null;
        openCallback = null;
        pageListener = null;
        errorListener = null;
    }

    /**
     * The first call after initialize unregisters render listeners, nulls doc, saves edits and
     * then calls viewCtrl.c(); a failure is only logged and closed is still set. Later calls
     * instead send openCallback.onClosed once.
     */
    private void closeDocument() {
        if (!closed) {
            if (renderListeners.size() > 0) {
                for (RenderListener rl : renderListeners) {
                    if (viewCtrl != null) viewCtrl.b(rl);
                }
                renderListeners.clear();
            }

            if (doc != null) {
                doc = null;
            }

            try {
                if (viewCtrl != null) {
                    saveModified();
                    viewCtrl.c();
                }
            } catch (Exception e) {
                Log.e("PDFClose", "CloseEecption " + System.currentTimeMillis());
            }
            closed = true;
        } else if (openCallback != null && !closeNotified) {
            // Already closed: notify the callback only once.
            closeNotified = true;
            openCallback.onClosed();
        }
    }

    /**
     * A book with edits (annotation events, or the document manager's flag that bookmarks, page
     * edits, attachments and forms set) is written over its file before it closes: saved beside it
     * and moved into its place, as the engine still reads the open file while it saves.
     */
    private void saveModified() {
        String path = viewCtrl.getFilePath();
        // Returns without writing when no document is shown, when the path is missing or not a
        // regular file, or when neither modified nor isDocModified() is set; a null uiManager
        // counts as unmodified.
        if (viewCtrl.getDoc() == null || path == null || !new File(path).isFile()
                || !modified && (uiManager == null || !uiManager.getDocumentManager().isDocModified()))
            return;
        // For a book at /books/a.pdf, the copy goes to /books/a.pdf.save and is renamed over
        // /books/a.pdf. If the write result is not Progressive.e_Finished or the rename fails, the
        // copy is deleted and the original stays as it was.
        File temp = new File(path + ".save");
        if (viewCtrl.getDoc().a(temp.getPath(), 0, null).b() != Progressive.e_Finished || !temp.renameTo(new File(path)))
            temp.delete();
    }

    /**
     * Does nothing before initialize or after a previous close, because release nulls viewCtrl;
     * any exception is printed and swallowed.
     */
    @Override
    public void close() {
        try {
            if (viewCtrl == null)
                return;
            closeDocument();
            release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPageLayoutMode(int mode) {
        if (viewCtrl == null)
            return;
        viewCtrl.setPageLayoutMode(mode);

    }

    /**
     * Must run on a thread with a looper, since new Handler() binds to the current thread's
     * looper. Resetting closed lets a control reused after close close again.
     */
    public void initialize(Activity activity,
                           ViewGroup container, AnnotConfig annotConfig) {
        handler = new Handler();
        closed = false;
        docListener = new DocEventListener(this);
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.container = container;

        viewCtrl = new PDFViewCtrl(activity.getApplicationContext());
        if (annotConfig == null) {
            uiManager = new ExtensionsManager(activity.getApplicationContext(), viewCtrl);
        } else {
            uiManager = new ExtensionsManager(activity.getApplicationContext(), viewCtrl, annotConfig);
        }
        uiManager.enableTopToolbar(false);
        uiManager.enableBottomToolbar(false);
        viewCtrl.setUIExtensionsManager(uiManager);
        uiManager.attachActivity(activity);
        // The -1, -1 sizes are MATCH_PARENT, so the content view fills the container.
        container.addView(uiManager.getContentView(), -1, -1);

        if (uiManager != null)
            uiManager.getDocumentManager().registerAnnotEventListener(annotListener);
        viewCtrl.a(docListener);
        viewCtrl.setPageSpacing(0);
    }


    /**
     * Ignored until a document is shown; the annot is converted with AnnotHelper.asOwnType before
     * the document manager takes it.
     */
    @Override
    public void selectAnnot(Annot mAnnot) {
        if (uiManager == null
                || uiManager.getDocumentManager() == null
                || viewCtrl.getDoc() == null)
            return;
        uiManager.getDocumentManager().setCurrentAnnot(com.zaltero.uiextensions.utils.AnnotHelper.asOwnType(mAnnot));
    }

    /**
     * If called before initialize, the module receives null for both.
     */
    @Override
    public void configure(ModuleConfig module) {
        module.setViewCtrl(viewCtrl);
        module.setExtensionsManager(uiManager);
        module.apply();
    }

    public void setPageListener(PageListener l) {
        this.pageListener = l;
    }

    public void setErrorListener(ErrorListener l) {
        this.errorListener = l;
    }

    @Override
    public void addViewListener(ViewListener listener) {
        if (viewCtrl != null) {
            PDFViewCtrl.i_2 l = new ViewEventListener(listener);
            viewCtrl.a(l);
            viewListeners.add(l);
        }
    }

    @Override
    public void addPageListener(PageEventListener listener) {
        if (viewCtrl != null) {
            viewCtrl.a(listener);
            pageListeners.add(listener);
        }
    }

    /**
     * Takes the first source that applies: a non-null doc source opens on a DocOpenTask thread, an
     * existing file at getFilePath() opens directly, and otherwise the URL is fetched. Any
     * exception, including a null viewCtrl or file path, goes to errorListener.onError.
     */
    public void openDocument(DocRequest r) {
        this.request = r;
        // Clears the tool and annot selection of the document still shown, if any.
        clearSelection();
        try {
            File file = new File(request.getFilePath());
            if (r.getDocSource() != null) {
                new DocOpenTask(this, r).start();
            } else if (file.exists()) {
                String psw = Md5Util.md5(request.getPassword() + "").toUpperCase();
                // An empty or null password opens with no password bytes; otherwise the uppercased
                // MD5 text is passed as bytes.
                if (TextUtils.isEmpty(request.getPassword())) {
                    viewCtrl.a(r.getFilePath(), null);
                } else {
                    viewCtrl.a(r.getFilePath(), psw.getBytes());
                }
            } else if (!TextUtils.isEmpty(request.getUrl())) {
                if(useUri){
                    String psw = Md5Util.md5(request.getPassword() + "").toUpperCase();
                    Uri uri = Uri.parse(request.getUrl());
                    viewCtrl.a(uri, psw.getBytes());
                }else {
                    // Downloads to the file path plus .temp, for example /books/a.pdf.temp.
                    // DocDownloadListener renames it to /books/a.pdf on completion and calls
                    // openDocument again, which then takes the existing-file branch.
                    File pf = file.getParentFile();
                    if (!pf.exists()) pf.mkdirs();
                    Downloader.getInstance(DownloadRecords.getInstance().getContext());
                    Downloader.getInstance(DownloadRecords.getInstance().getContext()).start(new DownloadData(r.getUrl(), request.getFilePath() + ".temp", "temp.pdf"), new DocDownloadListener(this, r));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (errorListener != null)
                errorListener.onError(r, e.getMessage());
        }
    }

    /**
     * Unknown names are ignored; the module becomes current before it is activated.
     */
    @Override
    public void activateTool(String moduleName) {
        if (uiManager == null) return;
        Module mModule = uiManager.getModuleByName(moduleName);
        if (mModule == null) {
            return;
        }

        uiManager.setCurrentModule(mModule);
        mModule.activate();

    }

    /**
     * Unknown names are ignored; the module is unloaded before it is unregistered.
     */
    public void removeModule(String moduleName) {
        if (uiManager == null) return;
        Module mModule = uiManager.getModuleByName(moduleName);
        if (mModule == null) {
            return;
        }

        mModule.unloadModule();
        uiManager.unregisterModule(mModule);
    }

    /**
     * Returns 0 when no document is loaded, which is also the first page's index, so callers
     * cannot tell the two apart.
     */
    @Override
    public int getCurrentPage() {
        if (doc == null || viewCtrl == null || viewCtrl.getDoc() == null)
            return 0;
        int index;
        if (uiManager == null) {
            index = viewCtrl.getCurrentPage();
        } else {
            index = viewCtrl.getCurrentPage();
        }
        return index;
    }

    @Override
    public void setCurrentPage(int pageIndex) {
        if (viewCtrl == null || viewCtrl.getDoc() == null)
            return;
        if (uiManager == null) {
            viewCtrl.g(pageIndex);
        } else {
            viewCtrl.g(pageIndex);
        }
    }

    /**
     * Does nothing for a null annot or while no document is loaded; a b_2 thrown while reading the
     * annot is printed and the jump is skipped.
     */
    @Override
    public void jumpToAnnot(Annot annot) {
        if (annot == null)
            return;
        if (doc == null || viewCtrl == null || viewCtrl.getDoc() == null)
            return;

        try {
            viewCtrl.a(
                    annot.i().g(),
                    com.zaltero.uiextensions.utils.AnnotValues.roundOut(com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j()))
            );
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike getCurrentPage, this needs only viewCtrl's document, not the doc field that
     * DocEventListener sets.
     */
    @Override
    public int getViewPageIndex() {
        if (viewCtrl == null || viewCtrl.getDoc() == null)
            return 0;
        int index;
        if (uiManager == null) {
            index = viewCtrl.getCurrentPage();
        } else {
            index = viewCtrl.getCurrentPage();
        }
        return index;
    }

    /**
     * Returns null when no document is shown or when the lookup throws.
     */
    @Override
    public PDFPage getPage(int pageIndex) {
        try {
            if (viewCtrl == null || viewCtrl.getDoc() == null)
                return null;
            return viewCtrl.getDoc().a(pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Annot getSelectedAnnot() {
        if (doc == null || viewCtrl == null || viewCtrl.getDoc() == null)
            return null;
        if (uiManager == null || uiManager.getDocumentManager() == null) {
            return null;
        }
        return uiManager.getDocumentManager().getCurrentAnnot();
    }

    /**
     * Returns an empty list while no document is loaded, but null when the page is null, has no
     * annots, or the lookup throws, so callers must handle both.
     */
    @Override
    public List<Annot> getPageAnnots(int index) {
        if (doc == null || viewCtrl == null || viewCtrl.getDoc() == null)
            return new ArrayList<>();
        if (doc != null) {
            try {
                PDFPage page = doc.a(index);
                if (page != null && page.d() > 0) {
                    List<Annot> list = new ArrayList<>();
                    for (int i = 0; i < page.d(); i++) {
                        list.add(page.c(i));
                    }
                    return list;
                }
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Does nothing when the view is not visible on screen, because getGlobalVisibleRect then
     * returns false. In layout mode 3, the page after the current one is also passed with the same
     * rect.
     */
    @Override
    public synchronized void refreshView() {

        if (doc == null || viewCtrl == null || viewCtrl.getDoc() == null)
            return;

        Rect rect = new Rect();
        if (viewCtrl.getGlobalVisibleRect(rect)) {
            viewCtrl.a(viewCtrl.getCurrentPage(), rect);
            if (viewCtrl.getPageLayoutMode() == 3) {
                viewCtrl.a(viewCtrl.getCurrentPage() + 1, rect);
            }
        }
    }

    /**
     * Searches only from the current page up to doc.i(), the value DocEventListener stores as the
     * page count, so earlier pages are never checked. Returns the first annot whose d() text
     * contains "resid", or null when none matches or a b_2 is thrown.
     */
    @Override
    public Annot findResidAnnot() {
        if (doc == null || viewCtrl == null || viewCtrl.getDoc() == null)
            return null;
        if (uiManager == null || doc == null)
            return null;
        Annot annot = null;
        try {
            int cur = getCurrentPage();

            // Search from the current page onward for the first annot tagged with "resid".
            for (int i = cur, length = doc.i(); i < length; i++) {
                if(doc.a(i) == null || doc.a(i).d() == 0)
                    continue;
                int count = doc.a(i).d();
                for (int k = 0; k < count; k++) {
                    if (doc.a(i).c(k)
                            .d().contains("resid")) {
                        annot = doc.a(i).c(k);
                        return annot;
                    }
                }
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the top of the view hierarchy that viewCtrl sits in, not viewCtrl itself.
     */
    public View getView() {
        return viewCtrl.getRootView();
    }

    /**
     * Does nothing until a document is loaded and the document manager exists; otherwise drops the
     * current tool handler and the selected annot, printing any exception.
     */
    public void clearSelection() {
        try {
            if (doc == null || viewCtrl == null || viewCtrl.getDoc() == null || uiManager == null || uiManager.getDocumentManager() == null)
                return;
            if (uiManager != null && uiManager.getCurrentToolHandler() != null)
                uiManager.setCurrentToolHandler(null);
            if (uiManager != null && uiManager.getDocumentManager() != null && uiManager.getDocumentManager().getCurrentAnnot() != null)
                uiManager.getDocumentManager().setCurrentAnnot((Annot) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
