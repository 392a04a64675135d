/*
 * Builds the annotation note UI over the PDF SDK: a text dialog filled and read through
 * TextInputCallback, a list dialog that shows an annotation with its tree of replies, and undo
 * records for content edits and reply removal. NoteList reads the tree once, at construction, by
 * recursion from the target annotation. Each item goes into NoteAdapter.allItems and into its
 * parent's children, and setDefaultItem then flattens the tree depth-first into the visible rows.
 * Row buttons hand their work to listener objects or straight to NoteList. A reply is removed by
 * running ReplyDelete.redo, and the record is pushed onto the document manager's undo stack only
 * when that succeeded.
 */
package com.zaltero.uiextensions.annots.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.fxcrt.RectF;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Markup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.annot.AnnotToolBase;
import app.dialog.DialogManager;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.StringResources;

/**
 * The note dialog: the contents of an annotation shown in a text field, editable when allowed; OK
 * hands changed text to the caller.
 */
public class NoteHelper {
    /**
     * Values for show's mode argument; reply passes MODE_DEFAULT.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_REPLY = 1;

    /**
     * getContent is read once, when a NoteDialog is built, to fill its field.
     */
    public interface TextInputCallback {
        void onTextInput(String content);

        String getContent();
    }

    /**
     * A change of an annotation's contents, kept for undo.
     */
    public static class AnnotContent extends AnnotToolBase {
        final Annot annot;
        final String oldContent;
        final String newContent;

        public AnnotContent(Annot annot, String content) {
            this.annot = annot;
            // oldContent is read from the annotation here, so the record must be made before the
            // new text is written, or undo would write back the new text.
            this.oldContent = annot.d();
            this.newContent = content;
        }

        /**
         * Shared by undo and redo; an SDK exception from either call is printed and reported as
         * false rather than thrown.
         */
        private boolean write(String content) {
            try {
                annot.a(content);
                annot.a(com.zaltero.uiextensions.utils.AnnotValues.now());
                return true;
            } catch (com.zaltero.sdk.b_2 e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public boolean undo() {
            return write(oldContent);
        }

        @Override
        public boolean redo() {
            return write(newContent);
        }
    }

    public static class NoteDialog extends Dialog {
        final PDFViewCtrl pdfViewCtrl;
        final TextInputCallback callback;
        final EditText editText;

        NoteDialog(Activity activity, PDFViewCtrl pdfViewCtrl, boolean editable, TextInputCallback callback) {
            super(activity);
            this.pdfViewCtrl = pdfViewCtrl;
            this.callback = callback;
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            editText = new EditText(activity);
            // Filled once from the callback, so later changes to what getContent returns do not
            // reach the field.
            editText.setText(callback.getContent());
            // A read-only note still shows its text, but the disabled field cannot be changed.
            editText.setEnabled(editable);
            content.addView(editText);
            Button ok = new Button(activity);
            ok.setText(StringResources.fx_string_ok);
            ok.setOnClickListener(new SubmitTextClickListener(this));
            content.addView(ok);
            Button cancel = new Button(activity);
            cancel.setText(StringResources.fx_string_cancel);
            cancel.setOnClickListener(new ConfirmClickListener(this));
            content.addView(cancel);
            setContentView(content);
        }
    }

    /**
     * Shows the note list of an annotation: its contents and the replies to it.
     */
    public static void comment(PDFViewCtrl pdfViewCtrl, ViewGroup root, Annot annot) {
        // The list takes its activity from the UI extensions manager, which must be an
        // ExtensionsManager for the cast to hold.
        NoteList list = new NoteList(((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getAttachedActivity(), pdfViewCtrl, annot);
        DialogManager.getInstance().showDialog(list, null);
    }

    /**
     * Asks for the text of a reply to an annotation and adds it.
     */
    public static void reply(final PDFViewCtrl pdfViewCtrl, ViewGroup root, final Annot annot) {
        ExtensionsManager manager = (ExtensionsManager) pdfViewCtrl.getUIExtensionsManager();
        // An editable dialog that starts empty; each text it hands to onTextInput becomes a new
        // reply under annot, with a fresh unique name and no result callback.
        show(pdfViewCtrl, manager.getAttachedActivity(), true, MODE_DEFAULT, new TextInputCallback() {
            @Override
            public void onTextInput(String content) {
                addReplyAnnot(pdfViewCtrl, annot, annot.i(), com.zaltero.uiextensions.utils.AnnotValues.newUniqueName(), content, null);
            }

            @Override
            public String getContent() {
                return "";
            }
        });
    }

    /**
     * Adds a note replying to annot at its top right, with the given unique name and text.
     */
    public static void addReplyAnnot(PDFViewCtrl pdfViewCtrl, Annot annot, PDFPage page, String uniqueId, String content,
                                     com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
        try {
            RectF rect = annot.j();
            // A 20 by 20 box built from two values of annot's rectangle: with rect.d() at 100 and
            // rect.e() at 500 it is RectF(100, 480, 120, 500). Whatever page.a returns is cast to
            // Markup.
            Markup reply = (Markup) page.a(1, new RectF(rect.d(), rect.e() - 20, rect.d() + 20, rect.e()));
            // This link is what NoteList.read matches, by identity, when it gathers the replies
            // under annot.
            reply.setReplyTo(annot);
            reply.b(uniqueId);
            reply.a(content);
            reply.b(4);
            ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotAdded(page, reply);
            // Reached only when every call above succeeded; on an SDK exception the callback gets
            // false instead, and nothing is rethrown.
            if (callback != null)
                callback.onResult(null, true);
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            if (callback != null)
                callback.onResult(null, false);
        }
    }

    public static NoteDialog show(PDFViewCtrl pdfViewCtrl, Activity activity, boolean editable, int mode, TextInputCallback callback) {
        NoteDialog dialog = new NoteDialog(activity, pdfViewCtrl, editable, callback);
        DialogManager.getInstance().showDialog(dialog, null);
        return dialog;
    }

    public static NoteDialog show(PDFViewCtrl pdfViewCtrl, Annot annot, boolean editable, int mode, TextInputCallback callback) {
        // Resolves the activity from the UI extensions manager and builds the same dialog as the
        // overload above.
        return show(pdfViewCtrl, ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getAttachedActivity(), editable, mode, callback);
    }

    /**
     * A removed reply, kept for undo: undo adds it again (same name and text) to what it replied to.
     */
    static class ReplyDelete extends AnnotToolBase {
        final PDFViewCtrl pdfViewCtrl;
        final String parentNm;
        final int pageIndex;
        final String nm;
        final String content;

        /**
         * Keeps only values read from the two annotations and a page index, not the Annot objects,
         * so undo and redo find the annotations again on the page each time.
         */
        ReplyDelete(PDFViewCtrl pdfViewCtrl, Annot annot, Annot parent) {
            this.pdfViewCtrl = pdfViewCtrl;
            this.parentNm = parent.l();
            this.pageIndex = annot.i().g();
            this.nm = annot.l();
            this.content = annot.d();
        }

        @Override
        public boolean undo() {
            // The page is looked up by index on every call, and undo fails when findAnnot returns
            // null for parentNm.
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            Annot parent = com.zaltero.uiextensions.utils.AnnotHelper.findAnnot(page, parentNm);
            if (parent == null)
                return false;
            // addReplyAnnot swallows its own SDK errors when given no callback, so success is
            // judged by finding nm on the page afterwards.
            addReplyAnnot(pdfViewCtrl, parent, page, nm, content, null);
            return com.zaltero.uiextensions.utils.AnnotHelper.findAnnot(page, nm) != null;
        }

        @Override
        public boolean redo() {
            PDFPage page = pdfViewCtrl.getDoc().a(pageIndex);
            // Removal is by nm on the page at pageIndex; removeReply relies on this result to
            // decide whether to record the undo.
            return ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().removeAnnot(page, nm);
        }
    }

    /**
     * The note list of an annotation (defaultItem) and the replies to it, each under what it
     * replies to. A row's "..." shows its actions (reply, edit, view, delete, select the
     * annotation, go to its page); a tap on its text edits it; its box checks it.
     */
    public static class NoteList extends Dialog {
        final PDFViewCtrl pdfViewCtrl;
        final Annot targetAnnot;
        final NoteAdapter adapter;
        final NoteItem defaultItem;
        /**
         * onSelectAnnot and onSelectDoc read only its first entry, so it must hold one before
         * either runs; an empty list makes get(0) throw.
         */
        final List<NoteItem> selectedItems = new ArrayList<>();

        NoteList(Activity activity, PDFViewCtrl pdfViewCtrl, Annot annot) {
            super(activity);
            this.pdfViewCtrl = pdfViewCtrl;
            this.targetAnnot = annot;
            // The adapter must exist before read runs, because read adds every item to it.
            adapter = new NoteAdapter(this);
            // A null parent makes the target annotation the root of the tree.
            defaultItem = read(annot, null);
            // Called after read so the children lists are complete when the rows are flattened.
            adapter.setDefaultItem(defaultItem);
            ListView listView = new ListView(activity);
            listView.setAdapter(adapter);
            setContentView(listView);
        }

        /**
         * The item of annot and, under it, those of the replies to it on its page.
         */
        private NoteItem read(Annot annot, Annot parent) {
            NoteItem item = new NoteItem(annot.i().g(), annot, parent);
            // The cast means every annotation read into the list must be a Markup.
            item.setAuthor(((Markup) annot).x());
            item.setDate(com.zaltero.uiextensions.utils.AnnotValues.dateText(annot.h()));
            item.setTitle(annot.d());
            // Added before the children are read, so each child's getParent can already find this
            // item in allItems.
            adapter.addItem(item);
            PDFPage page = annot.i();
            // Every annotation the loop draws from the page is tested, once per item read. Only
            // Markup replies whose getReplyTo is this exact object become children, so replies to
            // replies nest under their own parent.
            for (int i = 0; i < page.d(); i++) {
                Annot reply = page.c(i);
                if (reply instanceof Markup && ((Markup) reply).getReplyTo() == annot)
                    read(reply, annot);
            }
            return item;
        }

        boolean canEdit(NoteItem item) {
            // Both the document's edit permission and the item's own read-only state must allow
            // it.
            return ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().canEdit()
                    && !com.zaltero.uiextensions.utils.AnnotHelper.isReadOnly(item.annot);
        }

        /**
         * Closes the list and selects the annotation of the selected item.
         */
        void onSelectAnnot() {
            DialogManager.getInstance().dismissDialog(this);
            ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setCurrentAnnot(selectedItems.get(0).annot);
        }

        /**
         * Closes the list and shows the page of the selected item.
         */
        void onSelectDoc() {
            DialogManager.getInstance().dismissDialog(this);
            pdfViewCtrl.b(selectedItems.get(0).getPageIndex(), 0.0f, 0.0f);
        }

        /**
         * Removes a reply as an undoable change; the callback then takes it from the list.
         */
        void removeReply(NoteItem item, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
            // item.getParent() must be non-null; getView offers delete only on rows that have a
            // parent item.
            ReplyDelete delete = new ReplyDelete(pdfViewCtrl, item.annot, item.getParent().annot);
            // redo does the removal now, and the record goes onto the undo stack only on success,
            // so a failed delete leaves nothing to undo.
            boolean success = delete.redo();
            if (success)
                ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().addUndoItem(delete);
            // The callback always learns the outcome, failure included.
            callback.onResult(null, success);
        }

        public class NoteItem implements Comparable<NoteItem> {
            Annot annot;
            final int pageIndex;
            final Annot parent;
            /**
             * Filled by NoteAdapter.addItem, in the order the items were read.
             */
            final List<NoteItem> children = new ArrayList<>();
            String author;
            String date;
            String subject;
            String title;
            int type;
            /**
             * Drives this item's checkbox. It is separate from NoteAdapter.checked, which decides
             * whether the row's action buttons show.
             */
            boolean checked;
            boolean visible;
            boolean enabled;
            boolean readOnly;
            boolean locked;
            boolean selectable;
            boolean editing;

            NoteItem(int pageIndex, Annot annot, Annot parent) {
                this.pageIndex = pageIndex;
                this.annot = annot;
                this.parent = parent;
            }

            public CharSequence getContent() {
                return title;
            }

            public int getPageIndex() {
                return pageIndex;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVisible(boolean visible) {
                this.visible = visible;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public void setReadOnly(boolean readOnly) {
                this.readOnly = readOnly;
            }

            public void setLocked(boolean locked) {
                this.locked = locked;
            }

            public void setSelectable(boolean selectable) {
                this.selectable = selectable;
            }

            public void setEditing(boolean editing) {
                this.editing = editing;
            }

            public Annot getAnnot() {
                return annot;
            }

            public void release() {
                // After release, getAnnot returns null, and this item can no longer be matched as
                // a parent by its children's getParent.
                annot = null;
            }

            /**
             * The item of what this one replies to, or null.
             */
            public NoteItem getParent() {
                // Linear search by identity of annot with parent. It returns null for the root,
                // and also when the parent's item is not yet in allItems or was released.
                for (NoteItem item : adapter.allItems) {
                    if (parent != null && item.annot == parent)
                        return item;
                }
                return null;
            }

            public void removeChild(NoteItem item) {
                children.remove(item);
            }

            @Override
            public int compareTo(NoteItem other) {
                // Orders by page index only, so items on the same page compare as equal.
                return pageIndex - other.pageIndex;
            }
        }

        public class NoteAdapter extends BaseAdapter {
            final NoteList noteList;
            /**
             * Every item read, in read order; getParent searches it.
             */
            final List<NoteItem> allItems = new ArrayList<>();
            /**
             * The rows shown, depth-first from the default item.
             */
            final List<NoteItem> items = new ArrayList<>();
            /**
             * One flag per row in items, saying whether its action buttons show; setDefaultItem
             * rebuilds it to match items, and getView reads it by position.
             */
            final List<Boolean> checked = new ArrayList<>();

            NoteAdapter(NoteList noteList) {
                this.noteList = noteList;
            }

            /**
             * Adds an item under the item of what it replies to.
             */
            void addItem(NoteItem item) {
                allItems.add(item);
                // getParent finds the parent's item only if that item was added earlier, which
                // read's order ensures.
                if (item.getParent() != null)
                    item.getParent().children.add(item);
            }

            /**
             * Shows item and the replies under it, no row's actions open.
             */
            void setDefaultItem(NoteItem item) {
                items.clear();
                add(item);
                checked.clear();
                // Example: a root with replies r1 and r2, where r1 has the reply r1a, gives the
                // rows root, r1, r1a, r2 and four false flags.
                checked.addAll(Collections.nCopies(items.size(), false));
            }

            private void add(NoteItem item) {
                items.add(item);
                for (NoteItem child : item.children)
                    add(child);
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is built on every call without reusing convertView, so the checkbox
                // and the action strip always match the item and the checked list.
                final NoteItem item = items.get(position);
                android.content.Context context = parent.getContext();
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                LinearLayout line = new LinearLayout(context);
                CheckBox box = new CheckBox(context);
                box.setChecked(item.isChecked());
                box.setOnClickListener(new ToggleItemClickListener(this, item));
                line.addView(box);
                TextView text = new TextView(context);
                text.setText(item.author + "  " + item.date + "\n" + item.getContent());
                // Replies are indented by 32 pixels; the root has no parent item and is not
                // indented.
                text.setPadding(item.getParent() == null ? 0 : 32, 0, 0, 0);
                text.setOnClickListener(new AnnotItemClickListener(this, item));
                line.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                Button more = new Button(context);
                more.setText("...");
                // The row position rides as the tag of this button and of each action button, for
                // their listeners.
                more.setTag(position);
                more.setOnClickListener(new SingleSelectClickListener(this));
                line.addView(more);
                row.addView(line);
                LinearLayout actions = new LinearLayout(context);
                // Hidden unless this row's flag in checked is set.
                actions.setVisibility(checked.get(position) ? View.VISIBLE : View.GONE);
                addAction(actions, position, StringResources.fx_string_reply, new ItemActionClickListener(this, item));
                addAction(actions, position, StringResources.fx_string_edit, new EditClickListener(this, item));
                addAction(actions, position, StringResources.fx_string_comment, new DismissItemClickListener(this, item));
                // Only replies get delete, since removeReply needs the item's parent.
                if (item.getParent() != null) {
                    addAction(actions, position, StringResources.fx_string_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeReply(item, new RemoveAnnotCallback(NoteAdapter.this, item));
                        }
                    });
                }
                addAction(actions, position, StringResources.fx_string_open, new SelectAnnotClickListener(this, item));
                addAction(actions, position, StringResources.rd_gotopage_toolbar_go, new SelectDocClickListener(this, item));
                row.addView(actions);
                return row;
            }

            private void addAction(LinearLayout actions, int position, int label, View.OnClickListener listener) {
                Button button = new Button(actions.getContext());
                // label is a string resource id, resolved by setText(int).
                button.setText(label);
                button.setTag(position);
                button.setOnClickListener(listener);
                actions.addView(button);
            }
        }
    }
}
