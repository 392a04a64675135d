/*
 * Clicking the clear button empties the owner's page input field.
 */
package app.reader;

import android.view.View;

class ClearInputClick implements View.OnClickListener {
    final GotoPageModule owner;

    ClearInputClick(GotoPageModule owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pageInputEdit.setText("");
    }
}
