/*
 * Forwards a click on a card's mine sound icon to the adapter's item listener as an item action,
 * with the position captured at bind time; nothing happens while no listener is set.
 */
package app.ui.adapter;

import android.view.View;

class MinePlayClickListener implements View.OnClickListener {
    final CardAdapter owner;
    final CardAdapter.CardViewHolder holder;
    final int position;

    MinePlayClickListener(CardAdapter host, CardAdapter.CardViewHolder viewHolder, int idx) {
        this.owner = host;
        this.holder = viewHolder;
        this.position = idx;
    }

    @Override
    public void onClick(View view) {
        if (owner.clickListener != null) {
            owner.clickListener.onItemAction(holder.mineSoundIcon, position);
        }
    }
}
