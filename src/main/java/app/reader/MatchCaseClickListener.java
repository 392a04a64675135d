/*
 * Toggles the match-case option of the search panel, runs the search again when there is a query,
 * and closes the settings popup.
 */
package app.reader;

import android.text.TextUtils;
import android.view.View;

class MatchCaseClickListener implements View.OnClickListener {
    final SearchPanel owner;

    MatchCaseClickListener(SearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // bit 2 of the search flags follows this check box
        if (owner.matchCaseCheck.isChecked()) {
            owner.matchCaseCheck.setChecked(false);
            owner.searchFlags &= ~2;
        } else {
            owner.matchCaseCheck.setChecked(true);
            // For example, flags 1 become 3; unchecking later clears only the 2 bit, giving 1
            // again.
            owner.searchFlags |= 2;
        }

        // With an empty query the new flag is only stored for the next search.
        if (!TextUtils.isEmpty(owner.searchEditText.getText().toString())) {
            owner.startSearch();
        }

        owner.settingsPopup.dismiss();
    }
}
