/*
 * Builds the annotation list shown in a PDF viewer popover, and runs batch deletion and batch
 * application of marked items over it. LoadAnnotsTask runs on the view control's task queue and
 * turns one page's annotations into ReviewItem rows. LoadResultForwarder then passes the task's
 * success flag and list to a LoadCallback. The panel shares three lists: selectedItems follows
 * adapter selection through onSelectChanged, visibleItems is the queue that deleteSelected empties
 * one item at a time, and markedItems feeds deleteMarked. The integer mode records which operation
 * is running, and pendingPage is the page that batch methods reload from once their queue is
 * empty.
 */
package norratra;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.ResourceIds2;
import app.res.drawable.StringResources;
import app.res.drawable.ViewerTouchListener;
import app.reader.ui.annots.AnnotChangeListener;
import app.reader.ui.annots.PageAnnotCallback;
import app.reader.ui.annots.ResetCallback;
import app.res.drawable.annots.redact.AnnotModule;
import app.res.drawable.annots.redact.RedactModule;
import app.dialog.DialogView;
import app.dialog.LoadingDialog;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.b_2;
import com.zaltero.sdk.l_2;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Markup;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.UiHelper;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class AnnotListPanel
implements View.OnClickListener, ReplyAdapter.SelectListener {

    /**
     * Task that fills results with one ReviewItem per listed annotation on pageIndex. results is
     * created in e(), so a new task starts with an empty list, and success holds what loadAnnots
     * returned.
     */
    class LoadAnnotsTask extends l_2 {
        ArrayList<ReviewItem> results;
        boolean success;
        private PDFViewCtrl pdfView;
        private int pageIndex;

        /**
         * Returns false when the page cannot be obtained, when page.c() is true, or when a b_2
         * escapes the loop; otherwise it returns true, even if no annotation qualified. Items
         * added before a failure stay in results.
         */
        private boolean loadAnnots() {
            try {
                PDFPage page = pdfView.getDoc().a(pageIndex);
                if (page == null) {
                    return false;
                }
                if (page.c()) {
                    return false;
                }
                int count = page.d();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        Annot Annot = com.zaltero.uiextensions.utils.AnnotHelper.asOwnType(page.c(i));
                        // The extensions manager comes from the panel's own view control, not from
                        // the task's pdfView field.
                        ExtensionsManager exManager = (ExtensionsManager) AnnotListPanel.this.pdfView.getUIExtensionsManager();
                        // annotations with the hidden flag (2) are skipped
                        if (Annot != null && (Annot.f() & 2) == 0 && com.zaltero.uiextensions.utils.AnnotHelper.isMarkup(Annot)
                                && exManager.isAnnotSupported(Annot)) {
                            // showTool ends false only when the annotation's handler is an
                            // AnnotModule and the module registered as "Redact Module" is
                            // disabled; every other annotation that passed the filter is listed.
                            boolean showTool = true;
                            Object handler = exManager.getAnnotHandler(com.zaltero.uiextensions.utils.AnnotHelper.handlerType(Annot));
                            if (!(handler instanceof AnnotModule)) {
                                showTool = true;
                            } else if (!((RedactModule) exManager.getModuleByName("Redact Module")).isEnabled()) {
                                showTool = false;
                            }
                            if (showTool) {
                                // replyTo stays empty unless replyTo() returns a non-null target
                                // whose m() is false. In that case the target's l() is read, and
                                // b() with AnnotValues.orEmpty(null) is called first if l() is
                                // null.
                                String replyTo = "";
                                Annot replyToAnnot = com.zaltero.uiextensions.utils.AnnotHelper.replyTo(Annot);
                                if (!(replyToAnnot == null || replyToAnnot.m())) {
                                    if (replyToAnnot.l() == null) {
                                        replyToAnnot.b(AnnotValues.orEmpty((String) null));
                                    }
                                    replyTo = replyToAnnot.l();
                                }
                                // Both dates start as the same placeholder text. The modified date
                                // falls back to the created date when it still holds that
                                // placeholder or dateText returns null.
                                String originModifiedDate = "0000-00-00 00:00:00 GMT+00'00'";
                                String originCreatedDate = "0000-00-00 00:00:00 GMT+00'00'";

                                // The item is keyed by Annot.l(), so when l() is null, empty or
                                // throws, b() is called with AnnotValues.orEmpty(null) before the
                                // ReviewItem is built.
                                try {
                                    String annotId = Annot.l();
                                    if (annotId == null || annotId.equals("")) {
                                        Annot.b(AnnotValues.orEmpty((String) null));
                                    }
                                } catch (b_2 e) {
                                    Annot.b(AnnotValues.orEmpty((String) null));
                                }
                                ReviewItem item = new ReviewItem(
                                        pageIndex, Annot.l(), replyTo);
                                try {
                                    originModifiedDate = AnnotValues.dateText(Annot.h());
                                } catch (b_2 e) {
                                    e.printStackTrace();
                                }
                                // Title, note and created date are filled only when n() is true,
                                // where the annotation is read as Markup. Each read fails on its
                                // own and keeps its default.
                                if (Annot.n()) {
                                    String author = "";
                                    try {
                                        author = ((Markup) Annot).x();
                                    } catch (b_2 e) {
                                        e.printStackTrace();
                                    }
                                    item.setTitle(author);
                                    String subject = "";
                                    try {
                                        subject = ((Markup) Annot).t();
                                    } catch (b_2 e) {
                                        e.printStackTrace();
                                    }
                                    item.setNote(subject);
                                    try {
                                        originCreatedDate = AnnotValues.dateText(((Markup) Annot).q());
                                    } catch (b_2 e) {
                                        e.printStackTrace();
                                    }
                                }
                                item.setAuthor(com.zaltero.uiextensions.utils.AnnotHelper.author(Annot));
                                item.setContents(Annot.d());
                                item.setReadOnly(com.zaltero.uiextensions.utils.AnnotHelper.isReadOnly(Annot));
                                item.setHidden(com.zaltero.uiextensions.utils.AnnotHelper.isLocked(Annot));
                                // Flagged is always the opposite of hidden, and hidden mirrors
                                // AnnotHelper.isLocked.
                                item.setFlagged(!item.isHidden());
                                // Only a non-null annotation with m() false and type code 27 is
                                // marked special, and deleteMarked keeps only special items.
                                if (Annot == null || Annot.m() || Annot.k() != 27) {
                                    item.setSpecial(false);
                                } else {
                                    item.setSpecial(true);
                                }
                                // Example: if h() gives the placeholder and q() gives a real date,
                                // both dates end up as that created date. If n() was false, both
                                // stay the placeholder.
                                if (originModifiedDate == null) {
                                    originModifiedDate = originCreatedDate;
                                } else if (originModifiedDate.equals("0000-00-00 00:00:00 GMT+00'00'")) {
                                    originModifiedDate = originCreatedDate;
                                }
                                item.setModifiedDate(originModifiedDate);
                                item.setCreatedDate(originCreatedDate);
                                // Read-only or hidden items are collapsed, and deleteSelected
                                // unchecks collapsed items instead of deleting them. An item is
                                // checkable only if AnnotHelper.canDelete allows it and it is not
                                // hidden.
                                item.setExpanded(!item.isReadOnly() && !item.isHidden());
                                item.setCheckable(com.zaltero.uiextensions.utils.AnnotHelper.canDelete(Annot) && !item.isHidden());
                                this.results.add(item);
                            }
                        }
                    }
                }
                return true;
            } catch (b_2 e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Completion goes through a LoadResultForwarder, which hands success and results to
         * callback.
         */
        public LoadAnnotsTask(PDFViewCtrl pdfView, int pageIndex, LoadCallback callback) {
            super(new LoadResultForwarder(AnnotListPanel.this, callback));
            this.pdfView = pdfView;
            this.pageIndex = pageIndex;
        }

        @Override
        protected void e() {
            if (this.results == null) {
                this.results = new ArrayList();
            }
            AnnotListPanel.this.mode = 1;
            this.success = loadAnnots();
        }
    }

    /**
     * items is the task's results list, which e() creates before loading starts.
     */
    public interface LoadCallback {
        void onLoaded(boolean success, ArrayList<ReviewItem> items);
    }

    final ReplyAdapter adapter;
    /**
     * Operation state shared with LoadAnnotsTask: 1 when a page load starts, 2 on reset, 6 during
     * deleteSelected and 7 during deleteMarked. Mode 4 is never set here, but both batch methods
     * keep it and isPageCurrent treats it specially.
     */
    int mode;
    /**
     * Items applied by deleteMarked; getMarkedCount reports its size.
     */
    final List<ReviewItem> markedItems;
    /**
     * Items selected in the adapter. onSelectChanged keeps each item at most once, and
     * deleteAnnots sorts the list before deleting.
     */
    private final List<ReviewItem> selectedItems;
    /**
     * Queue for deleteSelected, rebuilt from selectedItems by updateVisibleItems and consumed from
     * its end.
     */
    final List<ReviewItem> visibleItems;
    final PDFViewCtrl pdfView;
    DialogView deleteDialog;
    Handler handler;
    LoadingDialog progressDialog;
    /**
     * Page index from the last loadPage call. Both batch methods reload it when their queue is
     * empty, and isPageCurrent compares page indices against it.
     */
    private int pendingPage;
    private TextView notifyView;
    private View rootView;
    private final Context context;
    boolean inProgress;
    PopoverWindow popover;
    PopoverWindow.AdapterHost host;
    /**
     * Each listener is created once per panel, and its getter returns that same instance.
     */
    private app.reader.ui.annots.AnnotEventListener dataListener = new AnnotEventListener(this);
    private AnnotChangeListener pageListener = new AnnotEventForwarder(this);
    private PageAnnotCallback itemListener = new AnnotSelectionListener(this);
    private ResetCallback touchListener = new ResetListener(this);
    /**
     * autoExpand goes straight to the ReplyAdapter. The adapter is given the popover's host and
     * reports selection changes back to onSelectChanged before the views and UiHandler are set up.
     */
    AnnotListPanel(PopoverWindow popover, Context context, PDFViewCtrl pdfView, View root, ArrayList<Boolean> autoExpand) {
        this.popover = popover;
        this.pdfView = pdfView;
        this.context = context;
        rootView = root;
        selectedItems = new ArrayList();
        visibleItems = new ArrayList();
        markedItems = new ArrayList();
        adapter = new ReplyAdapter(root.getContext(), this.pdfView, autoExpand);
        host = popover.getAdapterHost();
        adapter.setHost(host);
        adapter.setSelectListener(this);
        initViews();
        handler = new UiHandler(this);
    }

    private void initViews() {
    	// The root view consumes touches through a ConsumeTouchListener, and the notify text
    	// starts hidden (8 is View.GONE).
    	rootView.setOnTouchListener(new ConsumeTouchListener(this));
        notifyView = (TextView) rootView.findViewById(ResourceIds2.rv_panel_annot_notify);
        notifyView.setVisibility(8);
    }

    /**
     * Copies the expanded selected items in selection order, skipping any whose direct parent is
     * also selected. Example: selecting parent P and its reply R queues only P, while selecting R
     * alone queues R.
     */
    final void updateVisibleItems() {
        visibleItems.clear();
        Iterator i$ = selectedItems.iterator();
        while (i$.hasNext()) {
            ReviewItem item = (ReviewItem) i$.next();
            if ((item.getParent() == null || !selectedItems.contains(item.getParent()))
                    && item.isExpanded()) {
                visibleItems.add(item);
            }
        }
    }

    /**
     * Returns the panel to an empty list: the notice and popover views are reset, both selection
     * lists and the adapter are emptied, and pendingPage goes back to 0.
     */
    private void resetState() {
    	notifyView.setVisibility(8);
    	popover.resetViews();
        mode = 2;
        inProgress = false;
        pendingPage = 0;
        selectedItems.clear();
        markedItems.clear();
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // 1 if any unexpanded item has a checked, expanded ancestor, else 0
    private int computeStatus() {
        // The result is set back to 0 for each collapsed item whose ancestor chain ends without a
        // match, and a match returns at once. Example: a collapsed reply R under a checked,
        // expanded P gives 1, and a collapsed item with no parent gives 0.
        int computeStatus = 0;
        Iterator i$ = selectedItems.iterator();
        while (i$.hasNext()) {
            ReviewItem item = (ReviewItem) i$.next();
            if (!item.isExpanded()) {
                ReviewItem parent = item.getParent();
                while (true) {
                    if (parent == null) {
                        computeStatus = 0;
                        break;
                    } else if (parent.isChecked() && parent.isExpanded()) {
                        computeStatus = 1;
                        break;
                    } else {
                        parent = parent.getParent();
                    }
                }
                if (computeStatus == 1) {
                    return computeStatus;
                }
            }
        }
        return computeStatus;
    }

    /**
     * Works through visibleItems one item per call, taking the last item first. Each step either
     * calls itself again directly or waits for the adapter's ResultListener. When the queue is
     * empty it reloads pendingPage if mode is 6, dismisses progress, and tells the popover when
     * the adapter holds no data.
     */
    final void deleteSelected() {
    	
        int count = visibleItems.size();
        if (count == 0) {
            if (mode == 6) {
                loadPage(pendingPage);
            }
            dismissProgress();
            if (adapter.getDataSize() == 0) {
                popover.onListEmpty();
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // Mode 4 is kept; any other mode becomes 6 so that the empty-queue branch reloads the
        // page.
        if (mode != 4) {
            mode = 6;
        }
        // Without a document nothing is deleted and the queue is left as it is.
        if (pdfView.getDoc() == null) {
            return;
        }
        // Any active tool handler is cleared before deleting.
        if (((ExtensionsManager) pdfView.getUIExtensionsManager()).getCurrentToolHandler() != null) {
			((ExtensionsManager) pdfView.getUIExtensionsManager())
					.setCurrentToolHandler((ViewerTouchListener) null);
		}

        count--;
        ReviewItem item = visibleItems.get(count);
        // Null and placeholder entries are dropped without calling the adapter.
        if (item == null || item.isPlaceholder()) {
            visibleItems.remove(item);
            deleteSelected();
        } else if (!item.isExpanded()) {
            item.setChecked(false);
            onSelectChanged(false, item);
            visibleItems.remove(item);
            deleteSelected();
        } else {
        	// This call does not remove the item from visibleItems; the next step is left to
        	// ResultListener.
        	adapter.deleteItem(item, new ResultListener(this));
        }
    }

    public ReplyAdapter getAdapter() {
        return adapter;
    }

    public app.reader.ui.annots.AnnotEventListener getDataListener() {
        return dataListener;
    }

    @Override
    public void onClick(View v) {
    }

    public int getCount() {
        return adapter.getCount();
    }

    public int getMode() {
        return mode;
    }

    AnnotChangeListener getPageListener() {
        return pageListener;
    }

    ResetCallback getTouchListener() {
        return touchListener;
    }

    int getMarkedCount() {
        return markedItems.size();
    }

    PageAnnotCallback getItemListener() {
        return itemListener;
    }

    /**
     * Resets adapter data and then panel state without reloading, so callers such as
     * ApplyFinishedCallback follow it with loadPage(0).
     */
    public void refresh() {
    	adapter.resetData();
        resetState();
    }

    /**
     * Called from DocEventListener.b. Dropping deleteDialog makes deleteAnnots build a new one the
     * next time it is needed.
     */
    public void release() {
        resetState();
        dismissProgress();
        deleteDialog = null;
    }

    /**
     * Stores pageIndex so the batch methods can reload it, then queues a LoadAnnotsTask whose
     * result goes to a PageLoadCallback for that page.
     */
    public void loadPage(int pageIndex) {
        pendingPage = pageIndex;
        startLoad(pageIndex, new PageLoadCallback(this, pageIndex));
    }

    /**
     * Returns silently without an extensions manager or context wrapper. The selection is sorted
     * before computeStatus. Status
     * 1 asks for confirmation; status 0 shows progress and starts deleteSelected.
     */
    void deleteAnnots() {
        if (pdfView.getUIExtensionsManager() == null) {
            return;
        }
        ContextWrapper ex = ((ExtensionsManager) pdfView.getUIExtensionsManager()).getAttachedActivity();
        if (ex == null) {
            return;
        }
        // The progress dialog is created lazily, once per panel, from the activity found here.
        if (progressDialog == null) {
        	progressDialog = new LoadingDialog(ex, ex.getApplicationContext().getString(StringResources.rv_panel_annot_deleting));
        }
    	
        ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot((Annot) null);
        if (adapter.hasSelection()) {
            int status;
            dismissProgress();
            Collections.sort(selectedItems);
            status = computeStatus();
            if (status == 1) {
                // The dialog is rebuilt when it is missing or its dialog has no owner activity,
                // and the OK listener is attached again each time.
                if (deleteDialog == null || deleteDialog.getDialog().getOwnerActivity() == null) {
                	deleteDialog = new DialogView(ex);
                	deleteDialog.getPromptTextView().setText(ex.getApplicationContext().getString(StringResources.rv_panel_annot_delete_tips));
                	deleteDialog.setTitle(ex.getApplicationContext().getString(StringResources.cloud_delete_tv));
                	deleteDialog.getExtraView().setVisibility(8);
                }
               deleteDialog.getOkButton().setOnClickListener(new ReviewClickListener(this));
               deleteDialog.show();
            } else if (status == 2) {
                com.velvalix.frame.diandu.view.ToastUtil.makeToast(context, ex.getApplicationContext().getString(StringResources.rv_panel_annot_failed)).show();
            } else {
            	// Status 0: the queue is built from the sorted selection and deleteSelected
            	// empties it while progress shows.
            	progressDialog.show();
                updateVisibleItems();
                deleteSelected();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true for pages with an index below pendingPage, or for any readable page while mode
     * is 4. A null page or a read failure gives false. Example: with pendingPage 3 and mode 1,
     * page 2 passes and page 3 does not.
     */
    boolean isPageCurrent(PDFPage page) {
        if (page == null) {
            return false;
        }
        try {
            int pageIndex = page.g();
            if (pageIndex >= pendingPage && getMode() != 4) {
                return false;
            }
            return true;
        } catch (b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /**
     * Skips annotations where AnnotHelper.isEmpty is true, AnnotHelper.isMarkup fails, or the hidden flag 2 is set, and only
     * acts on pages isPageCurrent accepts.
     */
    void refreshAnnot(PDFPage page, Annot annot) {
        if (page != null) {
            if (annot != null && !AnnotHelper.isEmpty(annot)) {
                try {
                    if (!AnnotHelper.isMarkup(annot) || (annot.f() & 2) != 0) {
                        return;
                    }
                    if (isPageCurrent(page)) {
                        Iterator i$;
                        // Walks backwards because onSelectChanged removes entries during the loop.
                        // An item is deselected when it, or any of its ancestors, has the
                        // annotation's id.
                        for (int i = selectedItems.size() - 1; i > -1; i--) {
                            ReviewItem ritem = selectedItems.get(i);
                            if (ritem.getAnnotId().equals(annot.l())) {
                                ritem.setChecked(false);
                                onSelectChanged(false, ritem);
                            }
                            ReviewItem item = ritem.getParent();
                            while (item != null) {
                                if (item.getAnnotId().equals(annot.l())) {
                                    ritem.setChecked(false);
                                    onSelectChanged(false, ritem);
                                    break;
                                }
                                item = item.getParent();
                            }
                        }
                        // For type code 27, the first marked item with the same id is removed. The
                        // break stops the iterator from being used after the list changed.
                        if (annot.k() == 27) {
                            i$ = markedItems.iterator();
                            while (i$.hasNext()) {
                                ReviewItem item2 = (ReviewItem) i$.next();
                                if (item2.getAnnotId().equals(annot.l())) {
                                    markedItems.remove(item2);
                                    break;
                                }
                            }
                        }
                        adapter.removeAnnot(page, annot.l());
                    }
                } catch (b_2 e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends all marked items to the adapter in one call and passes callback on to applyMarked.
     * When nothing is marked, it reloads pendingPage if mode is 7 and tells the popover when the
     * adapter holds no data.
     */
    public void deleteMarked(AnnotEditEvent.Callback callback) {
        if (markedItems.size() == 0) {
            if (mode == 7) {
                loadPage(pendingPage);
            }
            if (adapter.getDataSize() == 0) {
                popover.onListEmpty();
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // Mode 4 is kept; any other mode becomes 7 so that a later empty call reloads the page.
        if (mode != 4) {
            mode = 7;
        }
        if (pdfView.getDoc() == null) {
            return;
        }
        if (((ExtensionsManager) pdfView.getUIExtensionsManager()).getCurrentToolHandler() != null) {
            ((ExtensionsManager) pdfView.getUIExtensionsManager()).setCurrentToolHandler((ViewerTouchListener) null);
        }
        // Only non-null, non-placeholder special items survive this filter. Iterator.remove lets
        // the list shrink while it is being walked.
        Iterator i$ = markedItems.iterator();
        while (i$.hasNext()) {
            ReviewItem item = (ReviewItem) i$.next();
            if (item == null || item.isPlaceholder()) {
                i$.remove();
            } else if (!item.isSpecial()) {
                i$.remove();
            }
        }
        adapter.applyMarked(markedItems, callback);
    }

    @Override
    public void onSelectChanged(boolean isSelected, ReviewItem item) {
        if (isSelected) {
            if (!selectedItems.contains(item)) {
                selectedItems.add(item);
            }
        } else {
            selectedItems.remove(item);
        }
    }

    /**
     * Only root, non-placeholder items whose id fails UiHelper.isEmpty scroll to their annotation. true tells
     * ItemClickListener to close the popup.
     */
    public boolean onRowClick(int position) {
        ReviewItem item = (ReviewItem)adapter.getItem(position);
        if (item != null && !item.isPlaceholder() && item.isRoot() && !UiHelper.isEmpty(item.getAnnotId())) {
        	// The scroll runs as a PageLoadTask wrapping a ScrollToAnnotTask on the view control.
        	pdfView.a(new PageLoadTask(this, new ScrollToAnnotTask(this, item)));
            return true;
        }
        return false;
    }

    /**
     * Each call builds a new task, so results from different loads never share a list.
     */
    private void startLoad(int pageIndex, LoadCallback callback) {
    	AnnotListPanel.LoadAnnotsTask task = new AnnotListPanel.LoadAnnotsTask(pdfView, pageIndex, callback);
       pdfView.a(task);
    }
}
