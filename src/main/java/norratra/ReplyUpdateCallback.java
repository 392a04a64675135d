/*
 * Runs after an annotation content edit finishes. On success it copies the new text into the row,
 * derives the row's flags again from the annotation, and refreshes the adapter. On failure the row
 * keeps its old state.
 */
package norratra;

import com.zaltero.sdk.b_2;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

class ReplyUpdateCallback implements AnnotEditEvent.Callback {
    final ContentEditCallback holder;
    final String text;
    final Annot annot;

    ReplyUpdateCallback(ContentEditCallback holder, String text, Annot annot) {
        this.holder = holder;
        this.text = text;
        this.annot = annot;
    }

    @Override
    public void onResult(AnnotEditEvent dialog, boolean successed) {
        if (successed) {
            try {
                holder.clickListener.item.setContents(text);
                holder.clickListener.item.setReadOnly(AnnotHelper.isReadOnly(annot));
                holder.clickListener.item.setHidden(AnnotHelper.isLocked(annot));
                // Order matters here: the flagged, checkable and expanded values read isHidden and
                // isReadOnly, so they must be set after setReadOnly and setHidden.
                holder.clickListener.item.setFlagged(!holder.clickListener.item.isHidden());
                holder.clickListener.item.setSpecial(annot != null && !annot.m() && annot.k() == 27);
                holder.clickListener.item.setCheckable(AnnotHelper.canDelete(annot) && !holder.clickListener.item.isHidden());
                holder.clickListener.item.setExpanded(!holder.clickListener.item.isReadOnly() && !holder.clickListener.item.isHidden());

                // The date step has its own handler, so an exception caught here still lets the
                // list refresh below. An exception of the same type thrown in the earlier steps
                // skips the refresh.
                try {
                    holder.clickListener.item.setModifiedDate(AnnotValues.dateText(annot.h()));
                } catch (b_2 e) {
                    e.printStackTrace();
                }

                holder.clickListener.adapter.notifyDataSetChanged();
            } catch (b_2 e) {
                e.printStackTrace();
            }
        }

    }
}
