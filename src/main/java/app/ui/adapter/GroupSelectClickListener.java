/*
 * Handles a tap on a group row: it notifies the listener with the more icon and position, then
 * marks that position selected and redraws all rows.
 */
package app.ui.adapter;

import android.view.View;

class GroupSelectClickListener implements View.OnClickListener {

    final GroupSelectAdapter.GroupSelectHolder holder;
    final int position;
    final GroupSelectAdapter adapter;

    GroupSelectClickListener(GroupSelectAdapter adapter, GroupSelectAdapter.GroupSelectHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onItemClick(holder.moreIcon, position);
        // Set after the callback, so inside onItemClick the adapter still holds the previous
        // selection.
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
