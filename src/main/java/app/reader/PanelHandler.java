/*
 * Runs search panel UI steps on the given looper. Message 111 hides the keyboard for the search
 * field; message 222 shows the settings popup below its anchor, offset to the settings button's
 * left edge.
 */
package app.reader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PanelHandler extends Handler {
    final SearchPanel owner;

    PanelHandler(SearchPanel owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 111:
                com.zaltero.uiextensions.utils.KeyboardUtil.hideKeyboard(owner.context, owner.searchEditText);
                break;
            case 222:
                // sync the check boxes with the search flags, then show the settings popup
                owner.matchCaseCheck.setChecked((owner.searchFlags & 2) == 2);
                owner.wholeWordCheck.setChecked((owner.searchFlags & 1) == 1);
                // When the field has focus, this message is sent 200 ms after 111, so the keyboard
                // is already hidden when the popup appears.
                owner.settingsPopup.showAsDropDown(owner.settingsAnchor, owner.settingsButton.getLeft(), 0);
                break;
        }
    }
}
