/*
 * Keeps the picked files as name and path pairs and rebuilds one row per pair on each change, with
 * the selected row shown grey. It records which row a touch landed on so the dialog's shared touch
 * listener can act on it. Both select and confirm end by making the dialog recheck its confirm
 * button.
 */
package cytafen;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltero.sdk.pdf.Attachments;
import com.zaltero.sdk.pdf.FileSpec;
import com.zaltero.sdk.pdf.PDFDoc;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the files to attach, one of which may be selected; confirm embeds the selected file
 * in the open document.
 */
class AttachmentAdapter {
    final AttachmentDialog dialog;
    final LinearLayout list;
    private final List<String[]> items = new ArrayList<>();
    /**
     * -1 means no row is selected; otherwise it is an index into items.
     */
    private int selected = -1;
    /**
     * Set just before the shared listener runs, so that listener can learn the row through
     * getTouchedPosition.
     */
    private int touched = -1;

    AttachmentAdapter(AttachmentDialog dialog, LinearLayout list) {
        this.dialog = dialog;
        this.list = list;
    }

    void addAttachment(String name, String path) {
        items.add(new String[]{name, path});
        refresh();
    }

    int getTouchedPosition() {
        return touched;
    }

    void select(int position) {
        selected = position;
        refresh();
        dialog.updateState();
    }

    void clearSelection() {
        selected = -1;
    }

    boolean hasSelection() {
        return selected != -1;
    }

    /**
     * Needs a selection, because remove(-1) throws. The pair leaves the list before the document
     * is changed, and the document is then marked modified.
     */
    void confirm() {
        String[] item = items.remove(selected);
        PDFDoc doc = dialog.viewCtrl.getDoc();
        FileSpec spec = new FileSpec(doc);
        spec.c(item[0]);
        spec.a(item[1]);
        new Attachments(doc).a(item[0], spec);
        dialog.uiExtensionsManager.getDocumentManager().setDocModified(true);
        selected = -1;
        refresh();
        dialog.updateState();
    }

    void refresh() {
        list.removeAllViews();
        // Rows are recreated from scratch, so each captured position matches items as they are at
        // this refresh.
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(dialog.context);
            row.setText(items.get(i)[0]);
            row.setPadding(24, 24, 24, 24);
            row.setBackgroundColor(i == selected ? Color.LTGRAY : Color.TRANSPARENT);
            final int position = i;
            row.setOnTouchListener((v, event) -> {
                touched = position;
                return dialog.itemTouchListener.onTouch(v, event);
            });
            list.addView(row);
        }
    }
}
