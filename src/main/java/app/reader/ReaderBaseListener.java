/*
 * An ActivityCallback that only holds its GotoPageModule and adds no behaviour of its own.
 */
package app.reader;

import app.callback.activity.ActivityCallback;

class ReaderBaseListener extends ActivityCallback {
    final GotoPageModule owner;

    ReaderBaseListener(GotoPageModule subItemClickHandler) {
        this.owner = subItemClickHandler;
    }
}
