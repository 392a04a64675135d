/*
 * Previous-button click listener that forwards to NavigationBar.gotoPrev, so the bar decides where
 * previous is; the repeat-click check is made here, before the bar is reached.
 */
package app.reader;

import android.view.View;

import com.zaltero.uiextensions.utils.UiHelper;

class ThrottledPrevListener implements View.OnClickListener {
    final NavigationBar owner;

    ThrottledPrevListener(NavigationBar bar) {
        this.owner = bar;
    }

    public void onClick(View view) {
        // gotoPrev runs only when UiHelper.isDoubleClick() returns false.
        if (!UiHelper.isDoubleClick()) {
            this.owner.gotoPrev();
        }
    }
}
