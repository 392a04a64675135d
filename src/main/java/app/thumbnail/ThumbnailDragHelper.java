/*
 * ItemTouchHelper callback for reordering thumbnails by drag. Each move step reports its from and
 * to positions to the MoveListener. When the dragged view is released, the optional
 * DragEndListener is told.
 */
package app.thumbnail;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ThumbnailDragHelper extends ItemTouchHelper.Callback {
    private final MoveListener moveListener;
    private DragEndListener dragEndListener;

    public ThumbnailDragHelper(MoveListener callback) {
        this.moveListener = callback;
    }

    /**
     * clearView runs when the item's interaction ends, which makes it the drag-end hook.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        DragEndListener listener = this.dragEndListener;
        if (listener != null) {
            listener.onDragEnd();
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        // Both positions are adapter positions read at the moment of the step; returning true
        // tells ItemTouchHelper the move was accepted.
        int moveFrom = viewHolder.getAdapterPosition();
        int moveTo = viewHolder1.getAdapterPosition();
        this.moveListener.onMove(moveFrom, moveTo);
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder viewHolder) {
        // Grids allow dragging in all four directions (UP|DOWN|LEFT|RIGHT = 15), while lists allow
        // only up and down (3). Swipe flags are 0, so swiping is off.
        if (rv.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public ThumbnailDragHelper setDragEndListener(DragEndListener listener) {
        this.dragEndListener = listener;
        return this;
    }

    public interface MoveListener {
        void onMove(int moveFrom, int moveTo);
    }

    public interface DragEndListener {
        void onDragEnd();
    }
}
