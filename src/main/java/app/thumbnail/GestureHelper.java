/*
 * A GestureDetector receives every event the RecyclerView offers this listener and reports each
 * finished gesture on the child under it to the overridable hooks. The listener never intercepts,
 * so scrolling and the children's own clicks keep working alongside it.
 */
package app.thumbnail;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns the touches on a RecyclerView into taps, double taps and long presses on the item under
 * them.
 */
abstract class GestureHelper extends RecyclerView.SimpleOnItemTouchListener {
    private final RecyclerView recyclerView;
    private final GestureDetector detector;

    GestureHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap between or beyond items finds no holder, so no hook runs and the tap
                // counts as unhandled.
                RecyclerView.ViewHolder vh = holderAt(e);
                return vh != null && onItemClick(vh);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                RecyclerView.ViewHolder vh = holderAt(e);
                return vh != null && onItemDoubleTap(vh);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder vh = holderAt(e);
                if (vh != null)
                    onItemLongPress(vh);
            }
        });
    }

    private RecyclerView.ViewHolder holderAt(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
        // Returning false leaves the event stream with the RecyclerView; gestures are reported
        // only as a side effect of feeding the detector.
        return false;
    }

    public abstract boolean onItemClick(RecyclerView.ViewHolder vh);

    /**
     * The default hooks decline the gesture by returning false.
     */
    public boolean onItemDoubleTap(RecyclerView.ViewHolder vh) {
        return false;
    }

    public boolean onItemSingleTap(RecyclerView.ViewHolder vh) {
        return false;
    }

    public void onItemLongPress(RecyclerView.ViewHolder vh) {
    }
}
