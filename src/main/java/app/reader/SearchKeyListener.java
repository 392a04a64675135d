/*
 * Starts a search when Enter goes down and consumes only that event; the Enter key-up and all
 * other keys return false.
 */
package app.reader;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final SearchPanel owner;

    SearchKeyListener(SearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() ==
                KeyEvent.ACTION_DOWN) {
            owner.startSearch();
            return true;
        } else {
            return false;
        }
    }
}
