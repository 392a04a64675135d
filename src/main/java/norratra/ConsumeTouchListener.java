/*
 * Touch listener that returns true for every event. Each touch on the attached view counts as
 * handled and is passed no further.
 */
package norratra;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    private final AnnotListPanel owner;

    ConsumeTouchListener(AnnotListPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
