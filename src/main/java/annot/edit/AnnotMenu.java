/*
 * Handles strikeout annotations as both tool handler and module; loadModule registers it with the
 * ExtensionsManager. beginEdit keeps the annotation as editingAnnot with its original colour and
 * opacity, fills the quick bar and shows it over the annotation, and onDraw outlines it.
 * commitEdit hides the bars and, if a flagged change really altered the style, hands a mode 2
 * AnnotActionTask with an AnnotGroupHolder to pdfViewCtrl.a. deleteAnnot copies every value into
 * an AnnotUndoAction before a mode 3 task.
 */
package annot.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.d_2;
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
 * The strikeout annotations (type 12): a selected one gets a quick bar (1 copy, 6 style, 3 comment,
 * 4 reply, 18 flatten, 2 delete); a colour or opacity picked in the property bar is applied at
 * once and recorded as one undo step when the strikeout is deselected; deletion is undoable.
 */
public class AnnotMenu implements ToolHandler, Module
{
	final Context context;
	final PDFViewCtrl pdfViewCtrl;
	final QuickBar popupMenu;
	final PropertyBar propertyBar;
	/**
	 * Set false in beginEdit and commitEdit; commitEdit records an undo step only while it is
	 * true.
	 */
	boolean isEditingProperty;
	int[] colors = new int[PropertyBar.COLORS.length];
	/**
	 * Captured by beginEdit and compared at commitEdit to decide whether the style changed.
	 */
	private int originalColor;
	private float originalOpacity;
	private Annot editingAnnot;
	private Paint paint = new Paint();

	/**
	 * Writes changes straight into editingAnnot: property 1 is passed unchanged to a(int), the
	 * call handleMode2 uses for colour, while property 2 is divided by 100, so 60 becomes an
	 * opacity of 0.6f.
	 */
	final PropertyBar.AnnotListener propertyChangeListener = new PropertyBar.AnnotListener() {
		@Override
		public void onValueChanged(long property, int value) {
			// Nothing is applied when no strikeout is selected, as after commitEdit clears
			// editingAnnot.
			if (editingAnnot == null)
				return;
			if (property == 1)
				editingAnnot.a(value);
			else if (property == 2)
				((d_2)editingAnnot).a(value / 100f);
			editingAnnot.o();
			pdfViewCtrl.invalidate();
		}

		@Override
		public void onValueChanged(long property, float value) {
		}
	};

	public AnnotMenu(Context context, PDFViewCtrl pdfViewCtrl) {
		this.context = context;
		this.pdfViewCtrl = pdfViewCtrl;
		popupMenu = new QuickBar(context, pdfViewCtrl);
		propertyBar = ((ExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getMainFrame().getPropertyBar();
		paint.setStyle(Paint.Style.STROKE);
		paint.setPathEffect(AnnotHelper.selectionDash());
	}

	@Override
	public String getName() {
		return "StrikeOut Module";
	}

	@Override
	public boolean loadModule() {
		ExtensionsManager manager = (ExtensionsManager)pdfViewCtrl.getUIExtensionsManager();
		manager.registerAnnotHandler(this);
		manager.registerModule(this);
		return true;
	}

	@Override
	public boolean unloadModule() {
		((ExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).unregisterAnnotHandler(this);
		return true;
	}

	@Override
	public int getType() {
		return 12;
	}

	/**
	 * The colour of the strikeout being edited.
	 */
	int getCurrentColor() {
		return editingAnnot == null ? PropertyBar.COLORS[0] : editingAnnot.b();
	}

	@Override
	public RectF getAnnotRect(Annot annot) {
		return UiHelper.fromPdfRect(annot.j());
	}

	@Override
	public void beginEdit(Annot annot, boolean reRender) {
		editingAnnot = annot;
		originalColor = annot.b();
		originalOpacity = ((d_2)annot).u();
		isEditingProperty = false;
		// Copy (1) is always offered; the editing items are added only when the document can be
		// edited, and delete (2) only when AnnotHelper.canDelete allows it for this annotation.
		ArrayList<Integer> items = new ArrayList<>();
		items.add(1);
		if (((ExtensionsManager)pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().canEdit()) {
			items.add(6);
			items.add(3);
			items.add(4);
			items.add(18);
			if (AnnotHelper.canDelete(annot))
				items.add(2);
		}
		popupMenu.setItems(items);
		popupMenu.setListener(new AnnotMenuListener(this, annot));
		RectF rect = UiHelper.fromPdfRect(annot.j());
		int pageIndex = annot.i().g();
		pdfViewCtrl.d(rect, rect, pageIndex);
		pdfViewCtrl.b(rect, rect, pageIndex);
		popupMenu.show(rect);
	}

	/**
	 * Hides the bars; a style changed while selected becomes one undo step.
	 */
	@Override
	public void commitEdit(Annot annot, boolean reRender) {
		popupMenu.dismiss();
		propertyBar.dismiss();
		propertyBar.setPropertyChangeListener(null);
		// An undo step is made only when a change was flagged and colour or opacity actually
		// differ, such as opacity 1.0 to 0.6; setting a value back to the original records
		// nothing.
		if (isEditingProperty && (annot.b() != originalColor || ((d_2)annot).u() != originalOpacity)) {
			AnnotGroupHolder group = new AnnotGroupHolder(pdfViewCtrl);
			group.pageIndex = annot.i().g();
			group.nm = annot.l();
			group.color = annot.b();
			group.opacity = ((d_2)annot).u();
			group.oldColor = originalColor;
			group.oldOpacity = originalOpacity;
			AnnotActionTask actTask = new AnnotActionTask(2, group, (d_2)annot, pdfViewCtrl);
			// The record keeps the page index and name rather than the Annot, which is what
			// AnnotGroupHolder.write uses to find the strikeout again.
			pdfViewCtrl.a(new AnnotTask(actTask, new DeleteAnnotCallback(this, annot.i(), annot, true, group, group.pageIndex, null)));
		}
		isEditingProperty = false;
		editingAnnot = null;
	}

	/**
	 * Removes the strikeout; with addUndo its values are kept so that undo adds it again.
	 */
	void deleteAnnot(Annot annot, boolean addUndo, AnnotEditEvent.Callback callback) {
		ExtensionsManager manager = (ExtensionsManager)pdfViewCtrl.getUIExtensionsManager();
		// Deselected first so the document manager's current annotation is cleared before removal.
		if (annot == manager.getDocumentManager().getCurrentAnnot())
			manager.getDocumentManager().setCurrentAnnot(null, false);
		PDFPage page = annot.i();
		// Every value needed to recreate the strikeout is copied into the record before the mode 3
		// task is handed over.
		AnnotUndoAction state = new AnnotUndoAction(pdfViewCtrl);
		state.pageIndex = page.g();
		state.nm = annot.l();
		state.color = annot.b();
		state.opacity = ((d_2)annot).u();
		state.bbox = UiHelper.fromPdfRect(annot.j());
		state.quadPoints = ((d_2)annot).getQuadPoints();
		state.contents = annot.d();
		manager.getDocumentManager().onAnnotWillDelete(page, annot);
		AnnotActionTask actTask = new AnnotActionTask(3, state, (d_2)annot, pdfViewCtrl);
		pdfViewCtrl.a(new AnnotTask(actTask, new RemoveAnnotCallback(this, page, annot, addUndo, state, state.pageIndex, new RectF(state.bbox), callback)));
	}

	@Override
	public boolean onTouchEvent(int pageIndex, MotionEvent motionEvent, Annot annot) {
		return false;
	}

	/**
	 * Outlines the selected strikeout.
	 */
	@Override
	public void onDraw(int pageIndex, Canvas canvas) {
		// Draws only on the page that holds the selected strikeout; the outline takes the
		// strikeout's own colour.
		if (editingAnnot == null || editingAnnot.i().g() != pageIndex)
			return;
		RectF rect = UiHelper.fromPdfRect(editingAnnot.j());
		pdfViewCtrl.d(rect, rect, pageIndex);
		paint.setColor(editingAnnot.b());
		canvas.drawRect(rect, paint);
	}
}
