/*
 * Toggles the whole-word option of the search panel, runs the search again when the query is
 * non-empty, and closes the settings popup.
 */
package app.reader;

import android.text.TextUtils;
import android.view.View;

class WholeWordClickListener implements View.OnClickListener {
    final SearchPanel owner;

    WholeWordClickListener(SearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // bit 1 of the search flags follows this check box
        if (owner.wholeWordCheck.isChecked()) {
            owner.wholeWordCheck.setChecked(false);
            owner.searchFlags &= ~1;
        } else {
            owner.wholeWordCheck.setChecked(true);
            // For example, flags 2 with this box unchecked become 3, so match case stays on.
            owner.searchFlags |= 1;
        }

        // With an empty query the new flag is only stored for the next search.
        if (!TextUtils.isEmpty(owner.searchEditText.getText().toString())) {
            owner.startSearch();
        }

        owner.settingsPopup.dismiss();
    }
}
