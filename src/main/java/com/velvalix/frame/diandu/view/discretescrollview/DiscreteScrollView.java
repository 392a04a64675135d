package com.velvalix.frame.diandu.view.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list that snaps one item to the centre and tells its listeners which item is
 * current once a scroll settles, on androidx RecyclerView.
 */
public class DiscreteScrollView extends RecyclerView {
    // the current item changed: its holder (null when not laid out) and position
    public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {
        void onCurrentItemChanged(T holder, int position);
    }

    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int current = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(getLayoutManager());
            int position = view == null ? NO_POSITION : getChildAdapterPosition(view);
            if (position != NO_POSITION && position != current) {
                current = position;
                for (OnItemChangedListener listener : listeners) {
                    listener.onCurrentItemChanged(getChildViewHolder(view), position);
                }
            }
        }
    }
}
