package app.reader;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the input bar stay there and do not reach the page below.
 */
class OpenTouchListener implements View.OnTouchListener {
    final GotoPageModule owner;

    OpenTouchListener(GotoPageModule owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
