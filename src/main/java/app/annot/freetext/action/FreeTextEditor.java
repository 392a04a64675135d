package app.annot.freetext.action;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.b_2;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.FreeText;
import com.zaltero.uiextensions.annots.common.AnnotTask;
import com.zaltero.uiextensions.utils.UiHelper;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import app.annot.undo.TypewriterAnnotHandler;
import app.res.drawable.AnnotModule;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.annots.freetext.TextLayoutHelper;

/**
 * The handler of plain free texts (text boxes, type 100). A box is selected, edited, moved and
 * restyled as a typewriter text is; a change and a delete are written by FreeTextTask and recorded
 * with the text-box undo records.
 */
public class FreeTextEditor extends TypewriterAnnotHandler {
    PDFViewCtrl pdfViewCtrl;
    boolean modified;
    PointF lastPoint = new PointF();
    private PDFViewCtrl.j_2 recoveryListener = new ViewDismissListener(this);
    private TextLayoutHelper helper;
    private FreeTextDeleteAction oldValues;

    public FreeTextEditor(Context context, PDFViewCtrl pdfViewCtrl) {
        super(context, pdfViewCtrl);
        this.pdfViewCtrl = pdfViewCtrl;
        helper = new TextLayoutHelper(context, pdfViewCtrl);
    }

    @Override
    public int getType() {
        return 100;
    }

    /**
     * Closes the box's quick bar and property bar when the view recovers (ViewDismissListener).
     */
    public PDFViewCtrl.j_2 getRecoveryListener() {
        return recoveryListener;
    }

    /**
     * The box's own inline editor: its quick bar (EditorMenuListener), the layout of the text
     * (EditorInputListener) and the typing, written into the box as it is typed (AnnotTextWatcher).
     */
    @Override
    protected void startEditor(Annot annot) {
        lastTouchPoint.set(0, 0);
        getQuickBar().setListener(new EditorMenuListener(this, annot));
        textHelper.setEditCallback(new EditorInputListener(this, annot));
        editText.addTextChangedListener(new AnnotTextWatcher(this, annot));
    }

    /**
     * Editing ends once the change is written (EditorDismissListener).
     */
    @Override
    protected com.zaltero.sdk.l_2 endEditTask(int pageIndex, RectF rectF) {
        return new EditorTask(this, new EditorDismissListener(this, pageIndex, rectF));
    }

    private AnnotModule documentManager() {
        return ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager();
    }

    @Override
    public void beginEdit(Annot annot, boolean selectAll) {
        super.beginEdit(annot, selectAll);
        // the values the box has when the session starts are the old side of its change
        oldValues = new FreeTextDeleteAction(pdfViewCtrl);
        oldValues.setCurrentValue(annot);
    }

    @Override
    protected void redrawAnnotFull(int pageIndex, Annot annot, RectF bbox, int color, int opacity,
                                   int fontId, float fontSize, String contents, boolean notify, boolean addUndo, String logTag,
                                   AnnotEditEvent.Callback callback) {
        if (!notify) {
            super.redrawAnnotFull(pageIndex, annot, bbox, color, opacity, fontId, fontSize, contents, false, addUndo, logTag, callback);
            return;
        }
        FreeTextModifyAction action = new FreeTextModifyAction(pdfViewCtrl);
        action.pageIndex = pageIndex;
        action.annotName = annot.l();
        action.textColor = color;
        action.opacity = opacity / 255f;
        action.textFont = helper.fontForId(fontId);
        action.textFontSize = fontSize;
        action.bounds = new RectF(bbox);
        action.textRect = new RectF(bbox);
        action.contents = contents == null ? "" : contents;
        action.color = oldValues.textColor;
        action.oldOpacity = oldValues.opacity;
        action.font = oldValues.textFont;
        action.fontSize = oldValues.textFontSize;
        action.oldContents = oldValues.contents;
        action.oldBounds = new RectF(oldValues.bounds);
        action.rect = new RectF(oldValues.bounds);
        try {
            RectF oldRect = UiHelper.fromPdfRect(annot.j());
            documentManager().setEditing(true);
            FreeTextTask task = new FreeTextTask(2, action, (FreeText) annot, pdfViewCtrl);
            pdfViewCtrl.a(new AnnotTask(task, new ModifyResultCallback(this, addUndo, action, logTag, annot, pageIndex, oldRect, callback)));
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the box (the delete of its quick bar), recorded for undo when addUndo is set.
     */
    @Override
    public void commitEdit(Annot annot, boolean addUndo, AnnotEditEvent.Callback callback) {
        FreeTextDeleteAction action = new FreeTextDeleteAction(pdfViewCtrl);
        action.setCurrentValue(annot);
        remove(annot, action, addUndo, callback);
    }

    void removeAnnot(Annot annot, FreeTextDeleteAction action, AnnotEditEvent.Callback callback) {
        remove(annot, action, false, callback);
    }

    private void remove(Annot annot, FreeTextDeleteAction action, boolean addUndo, AnnotEditEvent.Callback callback) {
        if (annot == documentManager().getCurrentAnnot())
            documentManager().setCurrentAnnot(null, false);
        try {
            PDFPage page = annot.i();
            int pageIndex = page.g();
            RectF bounds = UiHelper.fromPdfRect(annot.j());
            documentManager().onAnnotWillDelete(page, annot);
            FreeTextTask task = new FreeTextTask(3, action, (FreeText) annot, pdfViewCtrl);
            AnnotEditEvent.Callback result = addUndo ? new AddResultCallback(this, page, annot, true, action, pageIndex, bounds, callback)
                    : new DeleteResultCallback(this, page, annot, pageIndex, bounds, callback);
            pdfViewCtrl.a(new AnnotTask(task, result));
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }
}
