/*
 * Page events of the view. For moves, removals, rotations and inserts, each Will method has a
 * matching method that takes the same arguments plus a success flag.
 */
package app.reader.sdk.pdf.api;

/**
 * Page events of the view (visible, changed, moved, rotated, removed, inserted).
 */
public interface ViewListener {
    void onPageVisible(int index);

    void onPageInvisible(int index);

    void onPageChanged(int oldIndex, int newIndex);

    void onPageJumped();

    void onPageWillMove(int index1, int index2);

    void onPageMoved(boolean success, int index1, int index2);

    void onPagesWillRemove(int[] pageIndexes);

    void onPagesRemoved(boolean success, int[] pageIndexes);

    void onPagesWillRotate(int[] pageIndexes, int rotation);

    void onPagesRotated(boolean success, int[] pageIndexes, int rotation);

    void onPagesWillInsert(int startIndex, int[] range);

    void onPagesInserted(boolean success, int startIndex, int[] range);
}
