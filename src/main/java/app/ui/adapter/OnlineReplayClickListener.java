/*
 * Same forwarding as the online play listener: an item click with the online icon and bind-time
 * position, skipped when the adapter has no listener.
 */
package app.ui.adapter;

import android.view.View;

class OnlineReplayClickListener implements View.OnClickListener {
    final CardAdapter owner;
    final CardAdapter.CardViewHolder holder;
    final int position;

    OnlineReplayClickListener(CardAdapter host, CardAdapter.CardViewHolder viewHolder, int idx) {
        this.owner = host;
        this.holder = viewHolder;
        this.position = idx;
    }

    @Override
    public void onClick(View view) {
        if (owner.clickListener != null) {
            owner.clickListener.onItemClick(holder.onlineSoundIcon, position);
        }
    }
}
