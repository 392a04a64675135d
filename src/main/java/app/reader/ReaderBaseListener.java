package app.reader;

import app.pdf.ui.control.base.ActivityCallback;

/**
 * Adds no overrides; behaviour comes entirely from ActivityCallback.
 */
class ReaderBaseListener extends ActivityCallback {
    final SubItemClickHandler owner;

    ReaderBaseListener(SubItemClickHandler subItemClickHandler) {
        this.owner = subItemClickHandler;
    }
}
