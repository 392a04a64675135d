/*
 * Node in a tree of review rows: either a per-page placeholder with no annot IDs, or one
 * annotation linked to its parent and replies. Equality uses only the placeholder flag, page index
 * and annot ID, while ordering sorts by page, then depth, then created date. Getters return an
 * empty string or the zero-date string in place of null, so callers never get null IDs, titles,
 * contents or dates.
 */
package norratra;

import com.zaltero.uiextensions.utils.AnnotValues;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReviewItem implements Comparable<ReviewItem> {
    protected int level;
    private int pageIndex;
    private String author, title, createdDate, modifiedDate, note;
    private CharSequence contents;
    private boolean expanded, checkable, checked, readOnly, hidden, flagged, special;
    private ReviewItem parent;
    private List<ReviewItem> children;
    private final String annotId, parentId;
    /**
     * Fixed at construction: placeholders have null annot and parent IDs, report depth -1 and
     * ignore setChecked.
     */
    private final boolean placeholder;

    /**
     * A placeholder item.
     * */
    public ReviewItem(int pageIndex) {
        this.pageIndex   = pageIndex;
        this.annotId     = null;
        this.parentId    = null;
        this.placeholder = true;
    }

    /**
     * A really annotation other than place holder.
     * */
    public ReviewItem(int pageIndex, String annotId, String parentId) {
        this.pageIndex   = pageIndex;
        this.annotId     = annotId;
        this.parentId    = parentId;
        this.placeholder = false;
    }

    public boolean isSpecial() {
        return special;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getModifiedDate() {
        return null == modifiedDate ? "0000-00-00 00:00:00 GMT+00'00'" : modifiedDate;
    }

    /**
     * Detaches the whole subtree depth-first: each descendant is emptied and its parent link
     * cleared; the list is emptied but kept, so hasNoChildren then returns true by size.
     */
    public void clearChildren() {
        if (null != children) {
            for (int index = 0; index < children.size(); index++) {
                children.get(index).clearChildren();
                children.get(index).setParent(null);
            }
            children.clear();
        }
    }

    public List<ReviewItem> getChildren() {
        return children;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public ReviewItem getParent() {
        return parent;
    }

    public String getAnnotId() {
        return null == annotId ? "" : annotId;
    }

    public boolean hasNoChildren() {
        return children == null || children.size() == 0;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public String getCreatedDate() {
        return createdDate == null ? "0000-00-00 00:00:00 GMT+00'00'" : createdDate;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Only the list changes; the child's parent link is not set here, so callers must also call
     * setParent for getDepth and isRoot to see it. A child equal to one already present is
     * skipped.
     */
    public void addChild(ReviewItem child) {
        if (null == children) {
            children = new ArrayList<ReviewItem>();
        }
        if (!children.contains(child)) {
            children.add(child);
        }
    }

    /**
     * Removal matches by equals and also detaches the removed child's own subtree.
     */
    public void removeChild(ReviewItem child) {
        if (children != null && children.contains(child)) {
            child.clearChildren();
            child.setParent(null);
            children.remove(child);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public String getParentId() {
        return null == parentId ? "" : parentId;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setChecked(boolean checked) {
        if (!placeholder) {
            this.checked = checked;
        }
    }

    /**
     * Depth counts parent links: a root is 0, a reply 1, a reply to a reply 2. A placeholder is
     * -1, so an item whose parent is a placeholder gets 0.
     */
    public int getDepth() {
        if (isPlaceholder()) {
            return -1;
        }
        return parent == null ? 0 : parent.getDepth() + 1;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Walks up the parents: false once an item with an empty parentId is reached, true if an item
     * has a parentId but no linked parent, as for a reply whose parent was never attached.
     */
    public boolean hasReplyParent() {
        if (getParentId().equals("")) {
            return false; // it is root item.
        }
        if (null == parent) {
            return true; // parent item is null.
        }
        return parent.hasReplyParent() ? true : false;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean equals(Object t) {
        if (this == t) {
            return true;
        }
        if (null == t || !(t instanceof ReviewItem)) {
            return false;
        }
        ReviewItem another = (ReviewItem) t;
        // Other fields are ignored, so two placeholders on the same page are equal, since both
        // annot IDs read as empty.
        return  placeholder == another.placeholder &&
                getPageIndex() == another.getPageIndex() &&
                getAnnotId().equals(another.getAnnotId()) ? true : false;
    }

    public int compareTo(ReviewItem another) {
        // A null argument compares as equal rather than throwing.
        if (null == another) {
            return 0;
        }
        if (getPageIndex() != another.getPageIndex()) {
            // Page indexes are subtracted: page 2 against page 5 gives -3.
            return getPageIndex() - another.getPageIndex();
        }
        if (getDepth() != another.getDepth()) {
            return getDepth() - another.getDepth();
        }

        // Items with the same page and depth are ordered by created date; an unparseable date, a
        // null result or any exception leaves 0.
        int returnValue = 0;
        try {
            Date date        = AnnotValues.toDate(AnnotValues.parseDate(getCreatedDate()));
            Date anotherDate = AnnotValues.toDate(AnnotValues.parseDate(another.getCreatedDate()));
            if (date != null && anotherDate != null) {
                if (date.before(anotherDate)) {
                    returnValue = -1;
                } else if (date.after(anotherDate)) {
                    returnValue = 1;
                }
            }
        } catch (Exception ignored) {
        }
        return returnValue;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getAuthor() {
        return author;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setParent(ReviewItem parent) {
        this.parent = parent;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public CharSequence getContents() {
        return null == contents ? "" : contents;
    }

    public void setContents(CharSequence contents) {
        this.contents = contents;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    /**
     * Same condition AnnotEventListener uses to set expanded on new items.
     */
    public boolean isEditable() {
        return !readOnly && !hidden;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
