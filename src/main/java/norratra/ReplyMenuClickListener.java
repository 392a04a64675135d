/*
 * Handles a tap on a reply row. If any row is checked, the tap only clears every check and redraws
 * the list. Otherwise a checkable row opens the note editor, which allows editing only when both
 * the document manager and the row permit it. A root row that is not a placeholder and has an
 * annotation id instead calls the view's b with its page index and closes the adapter's popup if
 * it is showing.
 */
package norratra;

import android.view.View;

import app.res.drawable.ExtensionsManager;

import com.zaltero.uiextensions.annots.common.NoteHelper;
import com.zaltero.uiextensions.utils.UiHelper;

 class ReplyMenuClickListener implements View.OnClickListener {
    final ReplyAdapter adapter;
    final ReviewItem item;
    ReplyMenuClickListener(ReplyAdapter adapter, ReviewItem item){
        this.adapter = adapter;
        this.item = item;
     }
    @Override
    public void onClick(View v) {
        if (UiHelper.isDoubleClick()) {
            return;
        }
        boolean isSubChecked = false;
        // if any row is currently checked, the click only clears all checked rows.
        for (int i = 0, size = adapter.items.size(); i < size; i++) {
            boolean isChecked = adapter.checkedStates.get(i);
            if (isChecked) {
                isSubChecked = true;
                break;
            }
        }
        if (isSubChecked) {
            for (int j = 0; j < adapter.checkedStates.size(); j++) {
                adapter.checkedStates.set(j, false);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        if (item.isCheckable()) {
            boolean canEdit = ((ExtensionsManager)adapter.pdfView.getUIExtensionsManager())
                    .getDocumentManager().canEdit() && item.isEditable();
            // ContentEditCallback keeps this listener so that, when text is submitted, it can
            // reach the same adapter and row.
            NoteHelper.show(adapter.pdfView, ((ExtensionsManager)adapter.pdfView.getUIExtensionsManager())
                    .getAttachedActivity(), canEdit,
                    NoteHelper.MODE_DEFAULT, new ContentEditCallback(this));
        } else if (!item.isPlaceholder() && item.isRoot() &&  ! UiHelper.isEmpty(item.getAnnotId())) {
            adapter.pdfView.b(item.getPageIndex(), 0.0f, 0.0f);
            if (adapter.popupWindow != null && adapter.popupWindow.isShowing()) {
                adapter.popupWindow.dismiss();
            }
        }
    }
}
