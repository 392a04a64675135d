/*
 * Click handler for one knowledge cover: it reports its bound position to the adapter's listener,
 * and does nothing while no listener is set.
 */
package app.ui.adapter;

import android.view.View;

class CoverClickListener implements View.OnClickListener {
    final KnowledgeAdapter owner;
    final int position;

    CoverClickListener(KnowledgeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null)
            owner.listener.onItemClick(position);
    }
}
