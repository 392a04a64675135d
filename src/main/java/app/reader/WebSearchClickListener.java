/*
 * Sends the search panel's query to a web search activity through an ACTION_WEB_SEARCH intent,
 * then closes the settings popup.
 */
package app.reader;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.res.drawable.ExtensionsManager;

class WebSearchClickListener implements View.OnClickListener {
    final SearchPanel owner;

    WebSearchClickListener(SearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String key = owner.searchEditText.getText().toString();
        // An empty query or a missing activity skips the web search, but the popup is still
        // dismissed.
        if (!TextUtils.isEmpty(key)) {
            Activity act = ((ExtensionsManager) owner.pdfViewCtrl.getUIExtensionsManager()).getAttachedActivity();
            if (act != null) {
                Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                intent.putExtra(SearchManager.QUERY, key);
                act.startActivity(intent);
            }
        }

        owner.settingsPopup.dismiss();
    }
}
