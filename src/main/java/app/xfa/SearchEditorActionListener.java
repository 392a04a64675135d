/*
 * Editor-action listener for XFASearch that consumes nothing: returning false leaves every editor
 * action to the text view's default handling.
 */
package app.xfa;

import android.view.KeyEvent;
import android.widget.TextView;

    class SearchEditorActionListener implements TextView.OnEditorActionListener {
        final XFASearch search;

        SearchEditorActionListener(XFASearch search) {
            this.search = search;
        }

        @Override // android.widget.TextView.OnEditorActionListener
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            return false;
        }
    }
