/*
 * Click handler for one keyboard key: it reports the adapter's character at its position, read at
 * click time, and the position itself to onPathReady, and does nothing while no listener is set.
 */
package app.ui.adapter;

import android.view.View;

class CharClickListener implements View.OnClickListener {
    final KeyboardAdapter owner;
    final int position;

    CharClickListener(KeyboardAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onPathReady(owner.chars.get(position), position);
        }
    }
}
