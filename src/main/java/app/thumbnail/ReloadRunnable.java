/*
 * Runnable that reapplies the panel's selection UI using the adapter's current show-all state.
 */
package app.thumbnail;

class ReloadRunnable implements Runnable {
    final PageOperationCallback outer;

    ReloadRunnable(PageOperationCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.panel.updateSelectionUi(this.outer.panel.adapter.isShowAll());
    }
}
