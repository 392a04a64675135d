/*
 * Handles an outcome from ReplyAdapter. On success the item leaves the visible list, is
 * deselected, and deleteSelected runs. On failure only the progress display is dismissed.
 */
package norratra;

class ResultListener implements ReplyAdapter.ResultCallback {
    private final AnnotListPanel owner;

    ResultListener(AnnotListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, ReviewItem reviewItem) {
        if (success) {
            owner.visibleItems.remove(reviewItem);
            owner.onSelectChanged(false, reviewItem);
            owner.deleteSelected();
        } else {
            owner.dismissProgress();
        }
    }
}
