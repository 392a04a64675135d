/*
 * Keeps AnnotListPanel's review list in step with annotation events. Additions and pending
 * deletions are handled only for non-empty markup annots on the panel's current page with bit 2 of
 * f() clear. A pending deletion is posted as message 3 so the adapter drops the annot when
 * UiHandler runs; an addition builds a ReviewItem, adds it to the adapter, re-sorts and posts
 * message 2. Completed deletions re-sort and post message 4, modifications refresh an existing
 * row, and onAnnotChanged ignores its input.
 */
package norratra;

import android.os.Message;

import com.zaltero.sdk.b_2;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Markup;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.AnnotValues;

class AnnotEventListener implements app.reader.ui.annots.AnnotEventListener {
    final AnnotListPanel controller;

    AnnotEventListener(AnnotListPanel controller) {
        this.controller = controller;
    }

    @Override
    public void onAnnotWillDelete(PDFPage page, Annot annot) {
        if (null != page && null != annot) {
            if (AnnotHelper.isEmpty(annot)) {
                return;
            }
            try {
                // Ignores annots that fail AnnotHelper.isMarkup, that have bit 2 set in f(), or that are not on
                // the current page.
                if (!AnnotHelper.isMarkup(annot) ||
                                (annot.f() & 2) != 0 ||
                                !controller.isPageCurrent(page)) {
                    return;
                }
                // The removal is deferred to the handler rather than done here; UiHandler casts
                // obj back to Annot for adapter.removeAnnot.
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj  = annot;
                controller.handler.sendMessage(msg);
            } catch (b_2 e) {
                e.printStackTrace();
            }
        } else {
            return;
        }
    }

    @Override
    public void onAnnotAdded(PDFPage page, Annot annot) {
        if (null != page && null != annot) {
            if (AnnotHelper.isEmpty(annot)) {
                return;
            }
            try {
                if (!AnnotHelper.isMarkup(annot) ||
                                (annot.f() & 2) != 0 ||
                                !controller.isPageCurrent(page)) {
                    return;
                }

                // If the adapter already holds an item for this page and l() value, nothing new is
                // built, but the list is still re-sorted and message 2 still posted.
                ReviewItem item = controller.adapter.findItem(page, annot.l());
                if (null == item) {
                    String parentId = "";
                    // parentId stays empty when there is no reply target or the target's m() is
                    // true; ReviewItem treats an empty parentId as a root.
                    Annot parent = AnnotHelper.replyTo(annot);
                    if (null != parent && !parent.m()) {
                        parentId = parent.l();
                    }
                    boolean readOnly = AnnotHelper.isReadOnly(annot);
                    boolean hidden = AnnotHelper.isLocked(annot);
                    item = new ReviewItem(page.g(), annot.l(), parentId);
                    if (annot.n()) item.setTitle(((Markup) annot).x());
                    item.setAuthor(AnnotHelper.author(annot));
                    item.setContents(annot.d());
                    item.setReadOnly(readOnly);
                    String modifiedDate = AnnotValues.dateText(annot.h());
                    // Dates fall back in two steps: when n() is false the created date stays the
                    // zero-date string, and a null or zero modified date copies the created one,
                    // so both can end up as zero dates.
                    String createdDate = "0000-00-00 00:00:00 GMT+00'00'";
                    if (annot.n()) {
                        createdDate = AnnotValues.dateText(((Markup) annot).q());
                    }
                    if (modifiedDate == null || "0000-00-00 00:00:00 GMT+00'00'".equals(modifiedDate)) {
                        modifiedDate = createdDate;
                    }
                    item.setModifiedDate(modifiedDate);
                    item.setCreatedDate(createdDate);
                    item.setHidden(hidden);
                    item.setFlagged(!hidden);
                    // Items marked special here are also added to controller.markedItems below.
                    item.setSpecial(annot != null && !annot.m() && annot.k() == 27);
                    // Worked case: a read-only, unlocked annot gets expanded false and is
                    // checkable only if canDelete allows; a locked annot is neither expanded nor
                    // checkable.
                    item.setExpanded(!readOnly && !hidden);
                    item.setCheckable(AnnotHelper.canDelete(annot) && !hidden);
                    if (annot.n()) {
                        item.setNote(((Markup) annot).t());
                    }
                    controller.adapter.addItem(item);
                    if (item.isSpecial()) {
                        controller.markedItems.add(item);
                    }
                }
            } catch (b_2 e) {
                // When b_2 is thrown the method returns before re-sorting and posting message 2.
                e.printStackTrace();
                return;
            }
            controller.adapter.sortItems();
            controller.handler.sendEmptyMessage(2);
        } else {
            return;
        }
    }

    @Override
    public void onAnnotDeleted(PDFPage page, Annot annot) {
        // No filtering or null checks here: every completed deletion re-sorts and posts message 4,
        // which UiHandler uses to refresh and possibly show the empty state.
        controller.adapter.sortItems();
        controller.handler.sendEmptyMessage(4);
    }

    @Override
    public void onAnnotChanged(Annot oldAnnot, Annot newAnnot) {
    }

    @Override
    public void onAnnotModified(PDFPage page, Annot annot) {
        // A modified annot keeps its row, which shows its new contents (removals go through
        // onAnnotWillDelete).
        ReviewItem item = null == page || null == annot ? null : controller.adapter.findItem(page, annot.l());
        if (null != item) {
            // Only contents and modified date are refreshed; unlike onAnnotAdded, a null or zero
            // modified date is not replaced by the created date.
            item.setContents(annot.d());
            item.setModifiedDate(AnnotValues.dateText(annot.h()));
            controller.handler.sendEmptyMessage(2);
        }
    }
}
