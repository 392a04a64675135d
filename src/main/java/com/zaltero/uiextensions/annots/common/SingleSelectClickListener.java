/*
 * Makes the tapped row the only checked entry in the adapter's checked list, then redraws the
 * list.
 */
package com.zaltero.uiextensions.annots.common;

import android.view.View;

import com.zaltero.uiextensions.utils.UiHelper;

class SingleSelectClickListener implements View.OnClickListener {
    final NoteHelper.NoteList.NoteAdapter adapter;

    SingleSelectClickListener(NoteHelper.NoteList.NoteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (!UiHelper.isDoubleClick()) {
            int position = (Integer) view.getTag();

            // With three rows and position 1, the list becomes false, true, false; a position
            // outside the list unchecks every row.
            for (int i = 0; i < this.adapter.checked.size(); ++i) {
                if (i == position) {
                    this.adapter.checked.set(i, true);
                } else {
                    this.adapter.checked.set(i, false);
                }
            }

            this.adapter.notifyDataSetChanged();
        }
    }
}
