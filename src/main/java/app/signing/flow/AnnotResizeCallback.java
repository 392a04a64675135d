/*
 * Completion callback for an annotation edit task in the signing flow. On success, it can record
 * the resize for undo and end editing. Then, when flow.viewCtrl.h(pageIndex) is true, it converts
 * the annotation's new box and the flow's stored signRect through viewCtrl.d, joins them, pads and
 * rounds them out, and hands the result to viewCtrl.a. The wrapped listener is told the outcome in
 * every case, with a null task.
 */
package app.signing.flow;

import android.graphics.RectF;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.annots.common.undo.AnnotResizeRecord;

import com.zaltero.sdk.pdf.annots.Annot;

class AnnotResizeCallback implements com.zaltero.uiextensions.utils.AnnotEditEvent.Callback
{
	final SignFlow flow;
	final boolean resize;
	final AnnotResizeRecord record;
	final int pageIndex;
	final Annot annot;
	final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback listener;

	AnnotResizeCallback(SignFlow flow, boolean resize, AnnotResizeRecord record, int pageIndex,
		Annot annot, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback listener)
	{
		this.flow = flow;
		this.resize = resize;
		this.record = record;
		this.pageIndex = pageIndex;
		this.annot = annot;
		this.listener = listener;
	}

	public void onResult(com.zaltero.uiextensions.utils.AnnotEditEvent task, boolean succeeded)
	{
		if (succeeded)
		{
			// The undo entry and the end of editing happen only for a resize; otherwise the record
			// is not used here.
			if (resize)
			{
				((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().addUndoItem(record);
				((ExtensionsManager) flow.viewCtrl.getUIExtensionsManager()).getDocumentManager().setEditing(false);
			}

			// signRect is read before the conversions below, so the old box comes from the flow's
			// state at callback time.
			RectF oldBBox = flow.signRect;

			if (flow.viewCtrl.h(pageIndex))
			{
				try
				{
					RectF newPvBBox = com.zaltero.uiextensions.utils.UiHelper.fromPdfRect(annot.j());
					flow.viewCtrl.d(newPvBBox, newPvBBox, pageIndex);
					flow.viewCtrl.d(oldBBox, oldBBox, pageIndex);
					// RectF.union grows newPvBBox to enclose oldBBox too, so the area passed on
					// covers both the old and the new position.
					newPvBBox.union(oldBBox);
					// A negative inset grows each side by AnnotHelper.selectionMargin() + 10. For example, if selectionMargin()
					// returns 5, a 100x50 rect becomes 130x80.
					newPvBBox.inset(-(com.zaltero.uiextensions.utils.AnnotHelper.selectionMargin() + 10), -(com.zaltero.uiextensions.utils.AnnotHelper.selectionMargin() + 10));
					flow.viewCtrl.a(pageIndex, com.zaltero.uiextensions.utils.AnnotValues.roundOut(newPvBBox));
				}
				catch (com.zaltero.sdk.b_2 e)
				{
					e.printStackTrace();
				}
			}
		}

		// The listener receives null as the task, not the event passed into this method.
		com.zaltero.uiextensions.utils.AnnotEditEvent.Callback listener = this.listener;
		if (listener != null)
			listener.onResult(null, succeeded);
	}
}
