/*
 * Touch handler for the bookmark list that closes an open per-item "more" state and swallows that
 * gesture.
 */
package app.reader;

import android.view.MotionEvent;
import android.view.View;
import androidx.core.view.MotionEventCompat;

class ListTouchListener implements View.OnTouchListener {
    final BookmarkPanelController owner;

    ListTouchListener(BookmarkPanelController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean backToUp;
        int index = 0;
        // On ACTION_DOWN the first index whose itemMoreStates flag is true is cleared, the adapter
        // is refreshed and touchConsumed is set. Other actions, such as MOVE, return false without
        // touching the flag.
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                backToUp = false;
                for (int i = 0; i < owner.bookmarkSupport.getAdapter().getCount(); i++) {
                    if (owner.itemMoreStates.get(i)) {
                        backToUp = true;
                        index = i;
                        break;
                    }
                }
                if (backToUp) {
                    owner.itemMoreStates.set(index, false);
                    owner.bookmarkSupport.getAdapter().notifyDataSetChanged();
                    owner.touchConsumed = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                return false;
        }
        // Reset here, so only the first UP or CANCEL after a consumed DOWN is swallowed as well.
        if (owner.touchConsumed) {
            owner.touchConsumed = false;
            return true;
        }
        return false;
    }
}
