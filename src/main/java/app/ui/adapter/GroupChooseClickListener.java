/*
 * Passes a tap on a group row to the adapter's listener, if one is set, with the holder's more
 * icon as the view and the position captured at bind time.
 */
package app.ui.adapter;

import android.view.View;

class GroupChooseClickListener implements View.OnClickListener {

    final GroupChooseAdapter.GroupChooseHolder holder;
    final int position;
    final GroupChooseAdapter adapter;

    GroupChooseClickListener(GroupChooseAdapter adapter, GroupChooseAdapter.GroupChooseHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onItemClick(holder.moreIcon, position);
    }
}
