/*
 * Next-button click listener that forwards to NavigationBar.gotoNext, so the bar decides where
 * next is; the repeat-click check is made here, before the bar is reached.
 */
package app.reader;

import android.view.View;

import com.zaltero.uiextensions.utils.UiHelper;

class ThrottledNextListener implements View.OnClickListener {
    final NavigationBar owner;

    ThrottledNextListener(NavigationBar bar) {
        this.owner = bar;
    }

    public void onClick(View view) {
        // gotoNext runs only when UiHelper.isDoubleClick() returns false.
        if (!UiHelper.isDoubleClick()) {
            this.owner.gotoNext();
        }
    }
}
