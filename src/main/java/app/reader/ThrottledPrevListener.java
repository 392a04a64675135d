package app.reader;

import android.view.View;

import com.zaltero.uiextensions.utils.w;

class ThrottledPrevListener implements View.OnClickListener {
    final NavigationBar owner;

    ThrottledPrevListener(NavigationBar bar) {
        this.owner = bar;
    }

    public void onClick(View view) {
        // gotoPrev runs only when w.a() returns false.
        if (!w.a()) {
            this.owner.gotoPrev();
        }
    }
}
