/*
 * Rebuilds the handler's text layout from the full edited text on every change and redraws the
 * view; the before and after callbacks do nothing.
 */
package app.ui.editor.menu;

import android.text.Editable;
import android.text.TextWatcher;
import app.res.drawable.annots.freetext.TextLayoutHelper;

class SearchTextWatcher implements TextWatcher {
    final TextToolHandler host;


    SearchTextWatcher(TextToolHandler host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        host.textLayout = TextLayoutHelper.layout(String.valueOf(s));
        // Invalidation makes the view redraw with the new layout.
        host.viewCtrl.invalidate();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
