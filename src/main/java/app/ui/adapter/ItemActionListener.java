/*
 * Callbacks that report a row click or a separate row action, with its position.
 */
package app.ui.adapter;

import android.view.View;

public interface ItemActionListener {
    void onItemClick(View view, int position);

    void onItemAction(View view, int position);
}
