/*
 * Forwards a click on a card's online sound icon to the adapter's item listener as an item click
 * with the bind-time position; the click is ignored while no listener is set.
 */
package app.ui.adapter;

import android.view.View;

class OnlinePlayClickListener implements View.OnClickListener {
    final CardAdapter owner;
    final CardAdapter.CardViewHolder holder;
    final int position;

    OnlinePlayClickListener(CardAdapter host, CardAdapter.CardViewHolder viewHolder, int idx) {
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
