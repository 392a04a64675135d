/*
 * Deletes its widget through XFASearch on the delete key and marks the search as deleted.
 * Returning false lets the key event carry on to other handling.
 */
package app.xfa;

import android.view.KeyEvent;
import android.view.View;

import com.zaltero.sdk.addon.xfa.XFAWidget;

    class WidgetKeyListener implements View.OnKeyListener {
        final XFASearch search;
        final XFAWidget widget;

        WidgetKeyListener(XFASearch search, XFAWidget widget) {
            this.search = search;
            this.widget = widget;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // 67 is KeyEvent.KEYCODE_DEL and action 0 is ACTION_DOWN, so only the press deletes,
            // not the release.
            if (keyCode == 67 && event.getAction() == 0) {
                this.search.deleteWidget(this.widget);
                this.search.deleted = true;
            }
            return false;
        }
    }
