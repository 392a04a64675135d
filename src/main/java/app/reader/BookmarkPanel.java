/*
 * Keeps a list view in step with the reading bookmarks of the document shown in a PDFViewCtrl.
 * BookmarkAdapter holds one Bookmark wrapper per document entry in bookmarks, and a row-expanded
 * flag at the same position in expanded. The two lists must stay aligned because getView reads
 * both by position. Bookmark setters update the cached value and write it to the underlying
 * ReadingBookmark. loadBookmarks must run first, because it sets doc for the add, remove and
 * delete paths. onPagesInserted, moveBookmark and removeBookmarkAt shift the stored page indices
 * to follow page edits.
 */
package app.reader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.drawable.ExtensionsManager;
import app.LayoutResources;
import app.res.drawable.ResourceIds;
import app.res.drawable.ResourceIds2;
import app.res.drawable.StringResources;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.b_2;
import com.zaltero.sdk.common.DateTime;
import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.ReadingBookmark;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A thin front for BookmarkAdapter; besides delegating to it, this class owns the dirty flag that
 * removeBookmarkAt raises.
 */
public class BookmarkPanel {
    final BookmarkAdapter adapter;
    /**
     * Set to true only by removeBookmarkAt; nothing in this class clears it.
     */
    private boolean dirty = false;
    final BookmarkPanelController panel;

    /**
     * The adapter is built here and reads controller.viewCtrl, controller.contentView and
     * controller.itemMoreStates, so all three must be set on the controller before this
     * constructor runs.
     */
    public BookmarkPanel(BookmarkPanelController controller) {
        this.panel = controller;
        this.adapter = new BookmarkAdapter();
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public BookmarkAdapter getAdapter() {
        return this.adapter;
    }

    public void deleteAll() {
        this.adapter.deleteAll();
    }

    public void addBookmark(int currentPage, String title) {
        this.adapter.addBookmark(currentPage, title);
    }

    public void removeBookmark(int pageIndex) {
        this.adapter.removeBookmark(pageIndex);
    }

    public class BookmarkAdapter extends BaseAdapter {
        private PDFDoc doc;
        final Context context;
        /**
         * This is the same list object as the controller's itemMoreStates, not a copy; entry k
         * says whether row k shows its moreView action strip.
         */
        final ArrayList<Boolean> expanded;
        final BookmarkListener listener;
        final ArrayList<Bookmark> bookmarks;
        final PDFViewCtrl viewCtrl;

        /**
         * A background job handed to viewCtrl.a by deleteAll; DeleteAllTaskCallback wraps the
         * caller's DeleteCallback.
         */
        class DeleteAllTask extends com.zaltero.sdk.l_2 {
            public DeleteAllTask(DeleteCallback deleteCallback) {
                super(new DeleteAllTaskCallback(BookmarkAdapter.this, deleteCallback));
            }

            /**
             * Posts a RefreshListRunnable to the attached activity's UI thread; with no UI
             * extensions manager or no activity, the refresh is skipped.
             */
            private void refreshOnUi() {
                if (BookmarkAdapter.this.viewCtrl.getUIExtensionsManager() == null) {
                    return;
                }
                Activity activity = ((ExtensionsManager) BookmarkAdapter.this.viewCtrl.getUIExtensionsManager()).getAttachedActivity();
                if (activity != null) {
                    activity.runOnUiThread(new RefreshListRunnable(this));
                }
            }

            protected void e() {
                try {
                    ArrayList arrayList = new ArrayList();
                    // All entries are gathered before the first doc.a call, so the indexed walk
                    // over doc.c is finished before any of them is handed over.
                    for (int integer = 0; integer < BookmarkAdapter.this.doc.l(); integer++) {
                        arrayList.add(BookmarkAdapter.this.doc.c(integer));
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        BookmarkAdapter.this.doc.a((ReadingBookmark) it.next());
                        // One refresh is posted per entry, so 10 bookmarks queue 10 refreshes on
                        // the UI thread.
                        refreshOnUi();
                    }
                    arrayList.clear();
                    // The adapter's own list is emptied only after every entry has been handed
                    // over, on the UI thread that binds the rows, ahead of the task's callback
                    // there. A thrown b_2 skips this and leaves the list as it was.
                    new Handler(Looper.getMainLooper()).post(BookmarkAdapter.this.bookmarks::clear);
                } catch (b_2 BDSException) {
                    BDSException.printStackTrace();
                }
            }
        }

        class ItemViewHolder {
            public TextView content;
            public TextView date;
            public LinearLayout deleteLayout;
            public TextView deleteText;
            public ImageView deleteIcon;
            public ImageView moreButton;
            public LinearLayout moreView;
            public LinearLayout renameLayout;
            public TextView renameText;
            public ImageView renameIcon;

            ItemViewHolder() {
            }
        }

        /**
         * Rows are recycled through the ItemViewHolder kept in the view tag. Only a fresh
         * inflation sets size and padding, so a recycled row keeps the pad or phone sizing it was
         * created with.
         */
        public View getView(int i, View view, ViewGroup group) {
            ItemViewHolder holder;
            View itemView;
            if (view == null) {
                holder = new ItemViewHolder();
                itemView = ((LayoutInflater) this.context.getSystemService("layout_inflater"))
                        .inflate(LayoutResources.rd_readingmark_item, null);
                holder.content = (TextView) itemView.findViewById(ResourceIds2.rd_bookmark_item_content);
                holder.date = (TextView) itemView.findViewById(ResourceIds2.rd_bookmark_item_date);
                holder.moreButton = (ImageView) itemView.findViewById(ResourceIds2.rd_panel_item_more);
                holder.moreView = (LinearLayout) itemView.findViewById(ResourceIds2.rd_bookmark_item_moreView);
                holder.renameLayout = (LinearLayout) itemView.findViewById(ResourceIds2.rd_bookmark_item_ll_rename);
                holder.renameIcon = (ImageView) itemView.findViewById(ResourceIds2.rd_bookmark_item_rename);
                holder.renameText = (TextView) itemView.findViewById(ResourceIds2.rd_bookmark_item_tv_rename);
                holder.deleteLayout = (LinearLayout) itemView.findViewById(ResourceIds2.rd_bookmark_item_ll_delete);
                holder.deleteIcon = (ImageView) itemView.findViewById(ResourceIds2.rd_bookmark_item_delete);
                holder.deleteText = (TextView) itemView.findViewById(ResourceIds2.rd_bookmark_item_tv_delete);
                // The tablet and phone branches differ only in their dimension resources: row
                // height, left padding, and the more button's right padding, which keeps the
                // button's other paddings.
                if (com.zaltero.uiextensions.utils.AppDisplay.of(this.context).isPad()) {
                    // A width of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the row fills the
                    // list width.
                    itemView.setLayoutParams(new AbsListView.LayoutParams(-1,
                            (int) this.context.getResources().getDimension(ResourceIds.ux_list_item_height_2l_pad)));
                    itemView.setPadding((int) this.context.getResources().getDimension(ResourceIds.ux_horz_left_margin_pad), 0, 0, 0);
                    int rightMargin = (int) this.context.getResources().getDimension(ResourceIds.ux_horz_right_margin_pad);
                    ImageView moreButton = holder.moreButton;
                    moreButton.setPadding(moreButton.getPaddingLeft(), holder.moreButton.getPaddingTop(), rightMargin, holder.moreButton.getPaddingBottom());
                } else {
                    itemView.setLayoutParams(new AbsListView.LayoutParams(-1,
                            (int) this.context.getResources().getDimension(ResourceIds.ux_list_item_height_2l_phone)));
                    itemView.setPadding((int) this.context.getResources().getDimension(ResourceIds.ux_horz_left_margin_phone), 0, 0, 0);
                    int rightMargin = (int) this.context.getResources().getDimension(ResourceIds.ux_horz_right_margin_phone);
                    ImageView moreButton = holder.moreButton;
                    moreButton.setPadding(moreButton.getPaddingLeft(), holder.moreButton.getPaddingTop(), rightMargin, holder.moreButton.getPaddingBottom());
                }
                itemView.setTag(holder);
            } else {
                holder = (ItemViewHolder) view.getTag();
                itemView = view;
            }
            Bookmark bookmark = (Bookmark) getItem(i);
            holder.content.setText(bookmark.getTitle());
            // A bookmark without a date shows this fixed placeholder text instead of a formatted
            // date.
            String date = bookmark.getDate() != null ? com.zaltero.uiextensions.utils.AnnotValues.dateText(bookmark.getDate())
                    : "0000-00-00 00:00:00 GMT+00'00'";
            holder.date.setText(date);
            // expanded must have an entry at position i, so it has to be as long as bookmarks.
            if (this.expanded.get(i).booleanValue()) {
                holder.moreView.setVisibility(View.VISIBLE);
            } else {
                holder.moreView.setVisibility(View.GONE);
            }
            // The more button is enabled only when the document manager allows editing; the rename
            // and delete listeners are attached either way.
            boolean editable = ((ExtensionsManager) this.viewCtrl.getUIExtensionsManager()).getDocumentManager().canEdit();
            holder.moreButton.setEnabled(editable);
            // Listeners are created on every bind with the current position i, so a recycled row
            // never keeps the position of the row it showed before.
            holder.moreButton.setOnClickListener(new MoreClickListener(this, i));
            RenameClickListener renameClickListener = new RenameClickListener(this, i);
            holder.renameIcon.setOnClickListener(renameClickListener);
            holder.renameText.setOnClickListener(renameClickListener);
            DeleteClickListener deleteClickListener = new DeleteClickListener(this, i);
            holder.deleteIcon.setOnClickListener(deleteClickListener);
            holder.deleteText.setOnClickListener(deleteClickListener);
            ItemTouchListener touchListener = new ItemTouchListener(this);
            holder.renameLayout.setOnTouchListener(touchListener);
            holder.deleteLayout.setOnTouchListener(touchListener);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.moreView.getLayoutParams();
            // -1 is MATCH_PARENT, so the action strip stretches to the row's full height.
            layoutParams.height = -1;
            holder.moreView.setLayoutParams(layoutParams);
            return itemView;
        }

        public BookmarkAdapter() {
            PDFViewCtrl ctrl = BookmarkPanel.this.panel.viewCtrl;
            this.viewCtrl = ctrl;
            this.context = BookmarkPanel.this.panel.contentView.getContext();
            this.bookmarks = new ArrayList();
            this.expanded = BookmarkPanel.this.panel.itemMoreStates;
            this.listener = new BookmarkActionHandler(this, BookmarkPanel.this);
        }

        /**
         * Matches on the stored page index, not on list position; returns true if any bookmark is
         * on page i.
         */
        public boolean hasIndex(int i) {
            Iterator it = this.bookmarks.iterator();
            while (it.hasNext()) {
                if (((Bookmark) it.next()).getIndex() == i) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Rebuilds both lists from the document; if getDoc returns null, the lists stay as they
         * were. A null doc.c(i) is skipped in both lists, which keeps them aligned, so getCount
         * can be smaller than doc.l(). A b_2 thrown part way leaves the entries read so far.
         */
        protected void loadBookmarks() {
            try {
                this.doc = this.viewCtrl.getDoc();
                if (this.doc != null) {
                    this.bookmarks.clear();
                    this.expanded.clear();
                    int l = this.doc.l();
                    for (int i = 0; i < l; i++) {
                        ReadingBookmark bookmark = this.doc.c(i);
                        if (bookmark != null) {
                            this.bookmarks.add(new Bookmark(bookmark));
                            this.expanded.add(Boolean.valueOf(false));
                        }
                    }
                }
            } catch (b_2 BDSException) {
                BDSException.printStackTrace();
            }
        }

        public void addBookmark(int i, String str) {
            try {
                // i is the page and str the title. The new row goes to position 0 in both lists,
                // so it is listed first. Both a(now, true) and a(now, false) get the same time, so
                // a later Bookmark finds a date whichever slot it reads.
                ReadingBookmark bookmark = this.doc.a(0, str, i);
                DateTime now = com.zaltero.uiextensions.utils.AnnotValues.now();
                bookmark.a(now, true);
                bookmark.a(now, false);
                this.bookmarks.add(0, new Bookmark(bookmark));
            } catch (b_2 BDSException) {
                BDSException.printStackTrace();
            }
            this.expanded.add(0, Boolean.valueOf(false));
            notifyDataSetChanged();
        }

        /**
         * i is a list position, not a page. Both setters write through to the document, and the
         * caller must call notifyDataSetChanged to redraw, as BookmarkSaveClickListener does.
         */
        public void updateBookmark(int i, String str, DateTime dateTime) {
            this.bookmarks.get(i).setTitle(str);
            this.bookmarks.get(i).setDate(dateTime);
        }

        /**
         * i is a page index. The first row on page i is dropped from both lists. Then, in a
         * separate search, the first document entry whose b() equals i is passed to doc.a. E.g.
         * with two bookmarks on page 4, each call drops one row.
         */
        public void removeBookmark(int i) {
            for (int i2 = 0; i2 < this.bookmarks.size(); i2++) {
                if (this.bookmarks.get(i2).getIndex() == i) {
                    this.bookmarks.remove(i2);
                    this.expanded.remove(i2);
                    break;
                }
            }
            try {
                int l = this.doc.l();
                for (int i3 = 0; i3 < l; i3++) {
                    ReadingBookmark bookmark = this.doc.c(i3);
                    if (bookmark.b() == i) {
                        this.doc.a(bookmark);
                        break;
                    }
                }
            } catch (b_2 BDSException) {
                BDSException.printStackTrace();
            }
            notifyDataSetChanged();
        }

        public int getCount() {
            return this.bookmarks.size();
        }

        public Object getItem(int i) {
            return this.bookmarks.get(i);
        }

        /**
         * With no UI extensions manager or no attached activity this returns doing nothing.
         * Otherwise a non-cancelable progress dialog stays up while DeleteAllTask runs, and
         * DeleteProgressCallback receives that dialog.
         */
        public void deleteAll() {
            if (this.viewCtrl.getUIExtensionsManager() == null) {
                return;
            }
            ExtensionsManager extensionsManager = (ExtensionsManager) this.viewCtrl.getUIExtensionsManager();
            ContextWrapper wrapper = extensionsManager.getAttachedActivity();
            if (wrapper != null) {
                ProgressDialog progressDialog = new ProgressDialog(wrapper);
                progressDialog.setMessage(wrapper.getApplicationContext().getString(StringResources.rv_panel_annot_deleting));
                progressDialog.setCancelable(false);
                progressDialog.show();
                DeleteAllTask deleteAllTask = new DeleteAllTask(new DeleteProgressCallback(this, progressDialog));
                this.viewCtrl.a(deleteAllTask);
            }
        }

        /**
         * When z is true, page i is gone: each row on page i is removed from the list and from the
         * document, and rows on later pages move down one. E.g. pages 2, 5 and 7 with i = 5 leave
         * pages 2 and 6. Matches are collected first because removing from bookmarks while
         * iterating over it would throw ConcurrentModificationException.
         */
        public void removeBookmarkAt(boolean z, int i) {
            if (z) {
                ArrayList arrayList = new ArrayList();
                Iterator it = this.bookmarks.iterator();
                while (it.hasNext()) {
                    Bookmark bookmark = (Bookmark) it.next();
                    if (bookmark.getIndex() == i) {
                        arrayList.add(bookmark);
                    } else if (bookmark.getIndex() > i) {
                        bookmark.setIndex(bookmark.getIndex() - 1);
                    }
                }
                it = arrayList.iterator();
                while (it.hasNext()) {
                    Bookmark bookmark2 = (Bookmark) it.next();
                    this.bookmarks.remove(bookmark2);
                    try {
                        this.viewCtrl.getDoc().a(bookmark2.bookmark);
                    } catch (b_2 BDSException) {
                        BDSException.printStackTrace();
                    }
                }
                arrayList.clear();
                BookmarkPanel.this.dirty = true;
            }
        }

        /**
         * When z is true, a page has moved from i to i2, and every stored page index follows it.
         * Forward, i = 2 to i2 = 5: pages 3, 4, 5 become 2, 3, 4, and page 2 becomes 5. Backward,
         * i = 5 to i2 = 2: pages 2, 3, 4 become 3, 4, 5, and page 5 becomes 2. The range tests
         * exclude i itself, so the moved page reaches the equality branch.
         */
        public void moveBookmark(boolean z, int i, int i2) {
            if (z) {
                for (int i3 = 0; i3 < this.bookmarks.size(); i3++) {
                    Bookmark bookmark = this.bookmarks.get(i3);
                    if (i < i2) {
                        if (bookmark.getIndex() <= i2 && bookmark.getIndex() > i) {
                            bookmark.setIndex(bookmark.getIndex() - 1);
                        } else if (bookmark.getIndex() == i) {
                            bookmark.setIndex(i2);
                        }
                    } else if (bookmark.getIndex() >= i2 && bookmark.getIndex() < i) {
                        bookmark.setIndex(bookmark.getIndex() + 1);
                    } else if (bookmark.getIndex() == i) {
                        bookmark.setIndex(i2);
                    }
                }
            }
        }

        /**
         * The id is just the position, so ids change when rows are inserted or removed.
         */
        public long getItemId(int i) {
            return (long) i;
        }

        protected void onPagesInserted(boolean z, int i, int[] iArr) {
            if (z) {
                int i2 = 0;
                // The array holds pairs; every second entry is a page count.
                for (int i3 = 0; i3 < iArr.length / 2; i3++) {
                    i2 += iArr[(i3 * 2) + 1];
                }
                // E.g. iArr {0, 3, 4, 2} sums 3 + 2 = 5, so every bookmark on page i or later
                // moves 5 pages on. An unpaired last entry is dropped by the integer division.
                shiftIndices(i, i2);
            }
        }

        /**
         * Uses >= so that a bookmark on the insertion page itself also moves; setIndex writes each
         * new index through to the document.
         */
        private void shiftIndices(int i, int i2) {
            for (int i3 = 0; i3 < this.bookmarks.size(); i3++) {
                Bookmark bookmark = this.bookmarks.get(i3);
                if (bookmark.getIndex() >= i) {
                    bookmark.setIndex(bookmark.getIndex() + i2);
                }
            }
        }
    }

    /**
     * Implemented by BookmarkActionHandler, which the adapter constructor creates as its listener.
     */
    interface BookmarkListener {
        void onDelete(int i);

        void onMoreClick(int i);

        void onRename(int i);
    }

    interface DeleteCallback {
        void onDeleted();
    }

    /**
     * Caches the title, page index and date of one ReadingBookmark. Each setter updates the cache
     * first and then writes the value to the ReadingBookmark, so if that write throws b_2, the
     * cache and the document differ.
     */
    public class Bookmark {
        private ReadingBookmark bookmark;
        private DateTime date;
        private int index;
        private String title;

        public Bookmark(ReadingBookmark bookmark) {
            this.bookmark = bookmark;
            try {
                this.title = bookmark.c();
                this.index = bookmark.b();
                // Prefers the a(false) date and falls back to a(true) when that is null. setDate
                // writes the a(false) slot, so an edited date wins on the next load. If b_2 is
                // thrown, fields not yet read stay null or 0.
                this.date = bookmark.a(false) == null ? bookmark.a(true) : bookmark.a(false);
            } catch (b_2 BDSException) {
                BDSException.printStackTrace();
            }
        }

        public DateTime getDate() {
            return this.date;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String str) {
            this.title = str;
            try {
                this.bookmark.a(str);
            } catch (b_2 BDSException) {
                BDSException.printStackTrace();
            }
        }

        public void setDate(DateTime dateTime) {
            this.date = dateTime;
            try {
                this.bookmark.a(dateTime, false);
            } catch (b_2 BDSException) {
                BDSException.printStackTrace();
            }
        }

        public int getIndex() {
            return this.index;
        }

        public void setIndex(int i) {
            this.index = i;
            try {
                this.bookmark.a(i);
            } catch (b_2 BDSException) {
                BDSException.printStackTrace();
            }
        }
    }
}
