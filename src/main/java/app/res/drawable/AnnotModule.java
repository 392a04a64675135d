package app.res.drawable;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AnnotHelper;

import java.util.ArrayList;
import java.util.List;

import app.annot.AnnotToolBase;
import app.res.drawable.annot.ToolHandler;
import app.reader.ui.annots.AnnotEventListener;
import app.reader.ui.annots.info.AnnotInfo;
import app.ui.ext.config.AnnotConfig;

/**
 * The document manager of an ExtensionsManager: the current annotation, the undo and redo
 * stacks, the modified flag and the annotation events.
 */
public class AnnotModule {
    private ExtensionsManager manager;
    private PDFViewCtrl pdfViewCtrl;
    private Annot currentAnnot;
    private boolean docModified;
    private boolean editing;
    private List<AnnotToolBase> undoItems = new ArrayList<>();
    private List<AnnotToolBase> redoItems = new ArrayList<>();
    private List<AnnotEventListener> annotEventListeners = new ArrayList<>();
    public AnnotConfig config;

    AnnotModule(ExtensionsManager manager) {
        this.manager = manager;
        this.pdfViewCtrl = manager.pdfViewCtrl;
        this.config = manager.getConfig();
    }

    public Annot getCurrentAnnot() {
        return currentAnnot;
    }

    public void setCurrentAnnot(Annot annot) {
        setCurrentAnnot(annot, true);
    }

    /**
     * Makes annot the current annotation, tells the handlers of the old and the new one and the
     * listeners; reRender redraws the view.
     */
    public void setCurrentAnnot(Annot annot, boolean reRender) {
        if (annot == currentAnnot)
            return;
        Annot old = currentAnnot;
        ToolHandler oldHandler = old == null ? null : manager.getAnnotHandler(AnnotHelper.handlerType(old));
        if (oldHandler != null)
            oldHandler.commitEdit(old, reRender);
        currentAnnot = annot;
        ToolHandler handler = annot == null ? null : manager.getAnnotHandler(AnnotHelper.handlerType(annot));
        if (handler != null)
            handler.beginEdit(annot, reRender);
        for (AnnotEventListener l : new ArrayList<>(annotEventListeners))
            l.onAnnotChanged(old, annot);
        if (reRender)
            pdfViewCtrl.invalidate();
    }

    /**
     * Can the annotations of the open document be changed.
     */
    public boolean canEdit() {
        return pdfViewCtrl.getDoc() != null;
    }

    public boolean canAddAnnot() {
        return canEdit();
    }

    public boolean canAddSignature() {
        return canEdit();
    }

    /**
     * Adds the annotation info describes on page, under a new unique name, recorded for undo when
     * asked, and tells the callback.
     */
    public void addAnnot(PDFPage page, AnnotInfo info, boolean addUndo, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        AnnotAddRecord record = new AnnotAddRecord(pdfViewCtrl, page.g(), info, com.zaltero.uiextensions.utils.AnnotValues.newUniqueName());
        boolean success = record.redo();
        if (success && addUndo)
            addUndoItem(record);
        if (callback != null)
            callback.onResult(null, success);
    }

    /**
     * The annotation of page whose unique name is nm, or null.
     */
    public Annot getAnnot(PDFPage page, String nm) {
        if (nm == null)
            return null;
        try {
            for (int i = 0; i < page.d(); i++) {
                if (nm.equals(page.c(i).l()))
                    return page.c(i);
            }
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the annotation of page whose unique name is nm off the page, with the delete events;
     * false when there is none.
     */
    public boolean removeAnnot(PDFPage page, String nm) {
        Annot annot = getAnnot(page, nm);
        if (annot == null)
            return false;
        onAnnotWillDelete(page, annot);
        page.b(annot);
        onAnnotDeleted(page, annot);
        pdfViewCtrl.invalidate();
        return true;
    }

    /**
     * Edits are never collected into one group here (there is no multiple selection), so the
     * handlers run each edit as its own task.
     */
    public boolean isBusy() {
        return false;
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Set while a change of the current annotation is being written.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void registerAnnotEventListener(AnnotEventListener listener) {
        annotEventListeners.add(listener);
    }

    public void unregisterAnnotEventListener(AnnotEventListener listener) {
        annotEventListeners.remove(listener);
    }

    public void onAnnotAdded(PDFPage page, Annot annot) {
        for (AnnotEventListener l : new ArrayList<>(annotEventListeners))
            l.onAnnotAdded(page, annot);
        setDocModified(true);
    }

    public void onAnnotWillDelete(PDFPage page, Annot annot) {
        if (annot == currentAnnot)
            setCurrentAnnot(null, false);
        for (AnnotEventListener l : new ArrayList<>(annotEventListeners))
            l.onAnnotWillDelete(page, annot);
    }

    public void onAnnotDeleted(PDFPage page, Annot annot) {
        for (AnnotEventListener l : new ArrayList<>(annotEventListeners))
            l.onAnnotDeleted(page, annot);
        setDocModified(true);
    }

    public void onAnnotModified(PDFPage page, Annot annot) {
        for (AnnotEventListener l : new ArrayList<>(annotEventListeners))
            l.onAnnotModified(page, annot);
        setDocModified(true);
    }

    /**
     * Makes a change of an annotation (the change's redo), records it for undo when asked and
     * tells the listeners and the callback.
     */
    public void modifyAnnot(Annot annot, AnnotToolBase change, boolean addUndo, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        boolean success = change.redo();
        if (success) {
            if (addUndo)
                addUndoItem(change);
            onAnnotModified(annot.i(), annot);
        }
        if (callback != null)
            callback.onResult(null, success);
    }

    /**
     * Records a change that is already made; a new change drops the redo stack.
     */
    public void addUndoItem(AnnotToolBase item) {
        undoItems.add(item);
        redoItems.clear();
        setDocModified(true);
    }

    public boolean canUndo() {
        return !undoItems.isEmpty();
    }

    public boolean canRedo() {
        return !redoItems.isEmpty();
    }

    public boolean undo() {
        if (!canUndo())
            return false;
        AnnotToolBase item = undoItems.remove(undoItems.size() - 1);
        if (!item.undo()) {
            undoItems.add(item);
            return false;
        }
        redoItems.add(item);
        return true;
    }

    public boolean redo() {
        if (!canRedo())
            return false;
        AnnotToolBase item = redoItems.remove(redoItems.size() - 1);
        if (!item.redo()) {
            redoItems.add(item);
            return false;
        }
        undoItems.add(item);
        return true;
    }

    public void clearUndoRedo() {
        undoItems.clear();
        redoItems.clear();
    }

    public void setDocModified(boolean modified) {
        docModified = modified;
    }

    public boolean isDocModified() {
        return docModified;
    }

    /**
     * Forgets the state of the document that was open: the current annotation, the undo and redo
     * stacks and the modified flag (a reopened document starts clean).
     */
    public void reset() {
        currentAnnot = null;
        undoItems.clear();
        redoItems.clear();
        docModified = false;
    }
}
