/*
 * Handles squiggly annotations as tool handler and module, registering with the ExtensionsManager
 * in loadModule. It keeps no selected annotation of its own: currentColor and onDraw ask the
 * document manager for the current annotation. beginEdit installs a property-bar listener bound to
 * the annotation it is given. commitEdit hides the bars and, when dirty is set and the style
 * differs from beginEdit's, hands a mode 2 AnnotOperationHandler with a SelectionSnapshot to
 * annotHandler.a. deleteAnnot first copies all values into an AnnotSelection.
 */
package app.annot.command;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.c_2;
import com.zaltero.uiextensions.annots.common.AnnotTask;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.UiHelper;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import java.util.ArrayList;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.res.drawable.annot.ToolHandler;
import app.res.drawable.controls.propertybar.PropertyBar;
import app.res.drawable.controls.propertybar.QuickBar;

/**
 * The squiggly annotations (type 11): a selected one gets a quick bar (1 copy, 6 style, 3 comment,
 * 4 reply, 18 flatten, 2 delete); a colour or opacity picked in the property bar is applied at
 * once and recorded as one undo step when the squiggly is deselected; deletion is undoable.
 */
public class AnnotMenu implements ToolHandler, Module {
    final Context context;
    /**
     * The PDFViewCtrl given to the constructor; all viewer and ExtensionsManager access in this
     * class goes through it.
     */
    final PDFViewCtrl annotHandler;
    final QuickBar dialog;
    final PropertyBar propertyBar;
    /**
     * Reset to false in beginEdit and commitEdit; commitEdit records an undo step only while it is
     * true.
     */
    boolean dirty;
    int[] colorValues = new int[PropertyBar.COLORS.length];
    int[] extraItems = {};
    private int originalColor;
    private float originalOpacity;
    private Paint paint = new Paint();

    public AnnotMenu(Context context, PDFViewCtrl pdfViewCtrl) {
        this.context = context;
        this.annotHandler = pdfViewCtrl;
        dialog = new QuickBar(context, pdfViewCtrl);
        propertyBar = ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getMainFrame().getPropertyBar();
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(AnnotHelper.selectionDash());
    }

    @Override
    public String getName() {
        return "Squiggly Module";
    }

    @Override
    public boolean loadModule() {
        ExtensionsManager manager = (ExtensionsManager) annotHandler.getUIExtensionsManager();
        manager.registerAnnotHandler(this);
        manager.registerModule(this);
        return true;
    }

    @Override
    public boolean unloadModule() {
        ((ExtensionsManager) annotHandler.getUIExtensionsManager()).unregisterAnnotHandler(this);
        return true;
    }

    @Override
    public int getType() {
        return 11;
    }

    /**
     * The colour of the current squiggly.
     */
    int currentColor() {
        Annot annot = ((ExtensionsManager) annotHandler.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        // With no current annotation the first property-bar colour is returned; any current
        // annotation's colour is returned, squiggly or not.
        return annot == null ? PropertyBar.COLORS[0] : annot.b();
    }

    @Override
    public RectF getAnnotRect(Annot annot) {
        return UiHelper.fromPdfRect(annot.j());
    }

    @Override
    public void beginEdit(final Annot annot, boolean reRender) {
        // Saved before the listener below can change them, so commitEdit compares against the
        // style at selection time.
        originalColor = annot.b();
        originalOpacity = ((c_2) annot).u();
        dirty = false;
        ArrayList<Integer> items = new ArrayList<>();
        items.add(1);
        // Only copy (1) is offered on a read-only document; delete (2) also needs
        // AnnotHelper.canDelete.
        if (((ExtensionsManager) annotHandler.getUIExtensionsManager()).getDocumentManager().canEdit()) {
            items.add(6);
            items.add(3);
            items.add(4);
            items.add(18);
            if (AnnotHelper.canDelete(annot))
                items.add(2);
        }
        dialog.setItems(items);
        dialog.setListener(new AnnotMenuListener(this, annot));
        // The listener captures this annotation, so property-bar changes reach it although the
        // class holds no reference of its own; commitEdit detaches it by setting null.
        propertyBar.setPropertyChangeListener(new PropertyBar.AnnotListener() {
            @Override
            public void onValueChanged(long property, int value) {
                // Property 1 is passed unchanged to a(int); property 2 is divided by 100 before
                // a(float), so 75 becomes 0.75f; any other property still reaches o() and
                // invalidate.
                if (property == 1)
                    annot.a(value);
                else if (property == 2)
                    ((c_2) annot).a(value / 100f);
                annot.o();
                annotHandler.invalidate();
            }

            @Override
            public void onValueChanged(long property, float value) {
            }
        });
        RectF rect = UiHelper.fromPdfRect(annot.j());
        int pageIndex = annot.i().g();
        annotHandler.d(rect, rect, pageIndex);
        annotHandler.b(rect, rect, pageIndex);
        dialog.show(rect);
    }

    /**
     * Hides the bars; a style changed while selected becomes one undo step.
     */
    @Override
    public void commitEdit(Annot annot, boolean reRender) {
        dialog.dismiss();
        propertyBar.dismiss();
        propertyBar.setPropertyChangeListener(null);
        // Requires both the dirty flag and a real difference, so moving opacity from 0.5 to 0.8
        // and back to 0.5 records nothing.
        if (dirty && (annot.b() != originalColor || ((c_2) annot).u() != originalOpacity)) {
            SelectionSnapshot snapshot = new SelectionSnapshot(annotHandler);
            snapshot.pageIndex = annot.i().g();
            // The record keeps the page index and name rather than the Annot object.
            snapshot.annot = annot.l();
            snapshot.color = annot.b();
            snapshot.opacity = ((c_2) annot).u();
            snapshot.oldColor = originalColor;
            snapshot.oldOpacity = originalOpacity;
            AnnotOperationHandler operation = new AnnotOperationHandler(2, snapshot, (c_2) annot, annotHandler);
            annotHandler.a(new AnnotTask(operation, new RemoveAnnotCallback(this, annot.i(), annot, true, snapshot, snapshot.pageIndex, null)));
        }
        dirty = false;
    }

    /**
     * Removes the squiggly; with addUndo its values are kept so that undo adds it again.
     */
    void deleteAnnot(Annot annot, boolean addUndo, AnnotEditEvent.Callback callback) {
        ExtensionsManager manager = (ExtensionsManager) annotHandler.getUIExtensionsManager();
        // Deselected first so the document manager's current annotation is cleared before removal;
        // onDraw reads that same current annotation.
        if (annot == manager.getDocumentManager().getCurrentAnnot())
            manager.getDocumentManager().setCurrentAnnot(null, false);
        PDFPage page = annot.i();
        // Every value needed to rebuild the squiggly is copied into the record before the mode 3
        // operation is handed over.
        AnnotSelection selection = new AnnotSelection(annotHandler);
        selection.pageIndex = page.g();
        selection.annot = annot.l();
        selection.color = annot.b();
        selection.opacity = ((c_2) annot).u();
        selection.bbox = UiHelper.fromPdfRect(annot.j());
        selection.quadPoints = ((c_2) annot).getQuadPoints();
        selection.contents = annot.d();
        // rect is a separate copy of bbox, and an empty RectF goes alongside it to
        // ChainedAnnotCallback.
        RectF rect = new RectF(selection.bbox);
        manager.getDocumentManager().onAnnotWillDelete(page, annot);
        AnnotOperationHandler operation = new AnnotOperationHandler(3, selection, (c_2) annot, annotHandler);
        annotHandler.a(new AnnotTask(operation, new ChainedAnnotCallback(this, page, annot, addUndo, selection, selection.pageIndex, rect, new RectF(), callback)));
    }

    @Override
    public boolean onTouchEvent(int pageIndex, MotionEvent motionEvent, Annot annot) {
        // Touches are never consumed here.
        return false;
    }

    /**
     * Outlines the selected squiggly.
     */
    @Override
    public void onDraw(int pageIndex, Canvas canvas) {
        Annot annot = ((ExtensionsManager) annotHandler.getUIExtensionsManager()).getDocumentManager().getCurrentAnnot();
        // Any current c_2 annotation on this page is outlined in its own colour; other types or
        // pages draw nothing.
        if (!(annot instanceof c_2) || annot.i().g() != pageIndex)
            return;
        RectF rect = UiHelper.fromPdfRect(annot.j());
        annotHandler.d(rect, rect, pageIndex);
        paint.setColor(annot.b());
        canvas.drawRect(rect, paint);
    }
}
