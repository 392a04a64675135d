/*
 * Completion callback for an annotation edit task. On success, it reports the change through
 * module.onAnnotModified and stores the undo record when refreshAfter is set. If
 * flow.viewCtrl.h(pageIndex) is true, it also passes rect through viewCtrl.d and hands its
 * rounded-out form to viewCtrl.a. The outer listener is always told the result, with a null task.
 */
package app.signing.flow;

import android.graphics.RectF;

import app.res.drawable.AnnotModule;
import app.res.drawable.annots.common.undo.AnnotUndoRecord;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

class AnnotUpdateCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback
{
	final SignFlow flow;
	final AnnotModule module;
	final PDFPage page;
	final Annot annot;
	final boolean refreshAfter;
	final AnnotUndoRecord record;
	final int pageIndex;
	final RectF rect;
	final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback listener;

	AnnotUpdateCallback(SignFlow flow, AnnotModule module, PDFPage page, Annot annot,
		boolean refreshAfter, AnnotUndoRecord record, int pageIndex, RectF rect, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback listener)
	{
		this.flow = flow;
		this.module = module;
		this.page = page;
		this.annot = annot;
		this.refreshAfter = refreshAfter;
		this.record = record;
		this.pageIndex = pageIndex;
		this.rect = rect;
		this.listener = listener;
	}

	public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent task, boolean succeeded)
	{
		if (succeeded)
		{
			module.onAnnotModified(page, annot);
			// Despite its name, refreshAfter only decides whether the undo record is stored; the
			// redraw step below does not depend on it.
			if (refreshAfter)
				module.addUndoItem(record);
			if (flow.viewCtrl.h(pageIndex))
			{
				// rect is given as both the source and the destination of d, and that same object
				// then goes to roundOut.
				flow.viewCtrl.d(rect, rect, pageIndex);
				flow.viewCtrl.a(pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(rect));
			}
		}

		com.zaltero.uiextensions.utils.AnnotEditEvent.Callback listener = this.listener;
		if (listener != null)
			listener.onResult(null, succeeded);
	}
}
