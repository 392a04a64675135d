/*
 * An adapter over a flat list of ReviewItem rows with a parallel list of Boolean flags. Replies
 * are also linked under the row they answer, so removing a row takes its replies with it. Rows
 * come in through addItem and are kept in step when pages are removed or moved. deleteItem and
 * applyMarked change the document, telling the document manager before and after each annotation
 * they take away, then drop the matching rows.
 */
package norratra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Markup;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.AnnotEditEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.res.drawable.AnnotModule;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.StringResources;

/**
 * The rows of the annotation list: one ReviewItem a row (replies linked to the item they reply
 * to), a check box on the items that can be deleted, and the deletion and redaction of items.
 */
public class ReplyAdapter extends BaseAdapter {
    public interface SelectListener {
        void onSelectChanged(boolean isSelected, ReviewItem item);
    }

    public interface ResultCallback {
        void onResult(boolean success, ReviewItem item);
    }

    final Context context;
    final PDFViewCtrl pdfView;
    final List<ReviewItem> items = new ArrayList<>();
    /**
     * One flag a row, kept in step with items.
     */
    final ArrayList<Boolean> checkedStates;
    /**
     * Assigned by PopoverWindow once its popup exists.
     */
    PopupWindow popupWindow;
    private PopoverWindow.AdapterHost host;
    private SelectListener selectListener;

    /**
     * checkedStates is the caller's list, shared rather than copied, so the caller sees every add
     * and remove made here.
     */
    ReplyAdapter(Context context, PDFViewCtrl pdfView, ArrayList<Boolean> checkedStates) {
        this.context = context;
        this.pdfView = pdfView;
        this.checkedStates = checkedStates;
    }

    void setHost(PopoverWindow.AdapterHost host) {
        this.host = host;
    }

    void setSelectListener(SelectListener listener) {
        selectListener = listener;
    }

    /**
     * Empties both lists together so their lengths stay equal.
     */
    void clear() {
        items.clear();
        checkedStates.clear();
    }

    /**
     * Unchecks every row.
     */
    void resetData() {
        // Expects checkedStates to be as long as items; set throws on a shorter list.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(false);
            checkedStates.set(i, false);
        }
    }

    int getDataSize() {
        return items.size();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    void addItem(ReviewItem item) {
        // An empty parent id marks a top-level item. A reply is linked only if its parent is
        // already in items on the same page, so parents must be added before their replies or the
        // reply stays unlinked.
        if (!item.getParentId().equals("")) {
            ReviewItem parent = findItem(item.getPageIndex(), item.getParentId());
            if (parent != null)
                parent.addChild(item);
        }
        // Every item becomes a row of its own, reply or not, with an unchecked flag.
        items.add(item);
        checkedStates.add(false);
    }

    void sortItems() {
        // Reorders items only; checkedStates is not moved with them, which is why onPageMoved
        // resets every flag after sorting.
        Collections.sort(items);
    }

    private ReviewItem findItem(int pageIndex, String annotId) {
        for (ReviewItem item : items) {
            // A null id never matches.
            if (item.getPageIndex() == pageIndex && annotId != null && annotId.equals(item.getAnnotId()))
                return item;
        }
        return null;
    }

    ReviewItem findItem(PDFPage page, String annotId) {
        return findItem(page.g(), annotId);
    }

    /**
     * Removes the row of the annotation and the rows of its replies.
     */
    void removeAnnot(PDFPage page, String annotId) {
        ReviewItem item = findItem(page, annotId);
        if (item != null)
            removeItem(item);
    }

    void removeAnnot(Annot annot) {
        removeAnnot(annot.i(), annot.l());
    }

    private void removeItem(ReviewItem item) {
        // Replies go first, deepest first; the copy keeps the child list from changing while the
        // loop walks it.
        if (!item.hasNoChildren()) {
            for (ReviewItem child : new ArrayList<>(item.getChildren()))
                removeItem(child);
        }
        if (item.getParent() != null)
            item.getParent().removeChild(item);
        // A linked reply is also a row of its own, so it is looked up and dropped from both lists
        // here.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            checkedStates.remove(index);
        }
    }

    /**
     * A page was removed: its rows go, the rows of the pages after it move up one page.
     */
    void onPageRemoved(boolean success, int pageIndex) {
        if (!success)
            return;
        // Walks a copy; contains skips a reply already removed along with its parent earlier in
        // the loop. Removing page 3 drops its rows and turns rows on page 5 into page 4.
        for (ReviewItem item : new ArrayList<>(items)) {
            if (item.getPageIndex() == pageIndex && items.contains(item))
                removeItem(item);
            else if (item.getPageIndex() > pageIndex)
                item.setPageIndex(item.getPageIndex() - 1);
        }
        notifyDataSetChanged();
    }

    /**
     * A page was moved from one index to another: the rows follow their pages, in page order.
     */
    void onPageMoved(boolean success, int from, int to) {
        if (!success || from == to)
            return;
        for (ReviewItem item : items) {
            int page = item.getPageIndex();
            // Moving 2 to 5: rows on 2 go to 5, and rows on 3 to 5 shift to 2 to 4. Moving 5 to 2:
            // rows on 5 go to 2, and rows on 2 to 4 shift to 3 to 5.
            if (page == from)
                item.setPageIndex(to);
            else if (from < to && page > from && page <= to)
                item.setPageIndex(page - 1);
            else if (from > to && page >= to && page < from)
                item.setPageIndex(page + 1);
        }
        sortItems();
        // After the sort, positions no longer match the old flags, so every row is unchecked.
        resetData();
        notifyDataSetChanged();
    }

    boolean hasSelection() {
        // Reads the items' own flags, which the check boxes set, not checkedStates.
        for (ReviewItem item : items) {
            if (item.isChecked())
                return true;
        }
        return false;
    }

    PDFPage getPage(ReviewItem item) {
        return pdfView.getDoc().a(item.getPageIndex());
    }

    /**
     * Deletes the annotation of the item and those of its replies, and tells the result.
     */
    void deleteItem(ReviewItem item, ResultCallback callback) {
        PDFPage page = getPage(item);
        // Only the item's own annotation must exist and be deletable; a reply missing from the
        // page is skipped later in deleteAnnots.
        Annot annot = page == null ? null : AnnotHelper.findAnnot(page, item.getAnnotId());
        if (annot == null || !AnnotHelper.canDelete(annot)) {
            callback.onResult(false, item);
            return;
        }
        // The document changes first; then the row and its replies leave the list and the callback
        // reports true.
        deleteAnnots(page, item);
        removeItem(item);
        callback.onResult(true, item);
    }

    private void deleteAnnots(PDFPage page, ReviewItem item) {
        if (!item.hasNoChildren()) {
            for (ReviewItem child : new ArrayList<>(item.getChildren()))
                deleteAnnots(page, child);
        }
        Annot annot = AnnotHelper.findAnnot(page, item.getAnnotId());
        if (annot == null)
            return;
        // Each removal is bracketed by onAnnotWillDelete and onAnnotDeleted on the document
        // manager, around page.b.
        AnnotModule documentManager = ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager();
        documentManager.onAnnotWillDelete(page, annot);
        if (annot instanceof Markup)
            ((Markup) annot).z();
        page.b(annot);
        documentManager.onAnnotDeleted(page, annot);
    }

    /**
     * Applies the redactions of the items: what they cover is blacked out on their pages and the
     * redaction annotations go.
     */
    void applyMarked(List<ReviewItem> marked, AnnotEditEvent.Callback callback) {
        AnnotModule documentManager = ((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager();
        boolean success = true;
        // Walks a copy because marked is cleared at the end. An item whose annotation is no longer
        // found makes the result false, but the rest are still applied.
        for (ReviewItem item : new ArrayList<>(marked)) {
            PDFPage page = getPage(item);
            Annot annot = AnnotHelper.findAnnot(page, item.getAnnotId());
            if (annot == null) {
                success = false;
                continue;
            }
            documentManager.onAnnotWillDelete(page, annot);
            page.applyRedaction(annot);
            documentManager.onAnnotDeleted(page, annot);
            removeItem(item);
        }
        // Emptied even when some items failed.
        marked.clear();
        pdfView.invalidate();
        if (callback != null)
            callback.onResult(null, success);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ReviewItem item = items.get(position);
        LinearLayout row = new LinearLayout(context);
        // Left padding grows by 24 px for each depth level.
        row.setPadding(item.getDepth() * 24, 8, 8, 8);
        if (item.isCheckable()) {
            CheckBox check = new CheckBox(context);
            check.setTag(position);
            check.setChecked(item.isChecked());
            // Captures the item, not the position, so a toggle reaches the right item; it sets
            // only the item's flag and tells the select listener.
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    item.setChecked(checked);
                    if (selectListener != null)
                        selectListener.onSelectChanged(checked, item);
                }
            });
            row.addView(check);
        }
        TextView text = new TextView(context);
        // Page indexes start at zero, so index 0 shows as page 1.
        text.setText((item.getPageIndex() + 1) + "  " + item.getAuthor() + "  " + item.getContents());
        row.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
        Button menu = new Button(context);
        menu.setText(StringResources.fx_string_edit);
        menu.setOnClickListener(new ReplyMenuClickListener(this, item));
        row.addView(menu);
        return row;
    }
}
