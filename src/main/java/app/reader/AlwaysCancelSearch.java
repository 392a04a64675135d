/*
 * A search cancel callback held by a SearchPanel search task, whose b() returns true on every
 * call.
 */
package app.reader;

import com.zaltero.sdk.pdf.SearchCancelCallback;

class AlwaysCancelSearch extends SearchCancelCallback {
    final SearchPanel.SearchTask owner;

    AlwaysCancelSearch(SearchPanel.SearchTask searchTask) {
        this.owner = searchTask;
    }

    public boolean b() {
        return true;
    }
}
