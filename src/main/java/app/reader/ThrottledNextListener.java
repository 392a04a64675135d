package app.reader;

import android.view.View;

import com.zaltero.uiextensions.utils.w;

class ThrottledNextListener implements View.OnClickListener {
    final NavigationBar owner;

    ThrottledNextListener(NavigationBar bar) {
        this.owner = bar;
    }

    public void onClick(View view) {
        // gotoNext runs only when w.a() returns false.
        if (!w.a()) {
            this.owner.gotoNext();
        }
    }
}
