/*
 * Follows UI state changes for GotoPageModule. Entering state 9 clears any active tool handler,
 * syncs UI extensions, resets hasNavigated, refreshes the page display and opens the page input
 * with the soft keyboard. Any other state, while hasNavigated is false, sets it and hides the
 * keyboard. In every case the panel is shown only if the main frame's toolbars are showing.
 */
package app.reader;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;
import app.module.StateChangeListener;

class InputActionListener implements StateChangeListener {
    final GotoPageModule owner;

    InputActionListener(GotoPageModule subItemClickHandler) {
        this.owner = subItemClickHandler;
    }

    @Override
    public void onStateChanged(int newState, int oldState) {
        if (newState == 9) {
            // The tool handler is cleared only when a document is open and a handler is set.
            if (!(this.owner.viewCtrl.getDoc() == null || ((ExtensionsManager) this.owner.viewCtrl.getUIExtensionsManager()).getCurrentToolHandler() == null)) {
                ((ExtensionsManager) this.owner.viewCtrl.getUIExtensionsManager()).setCurrentToolHandler((ViewerTouchListener) null);
            }
            this.owner.syncUIExtensions();
            this.owner.hasNavigated = false;
            int currentPage = this.owner.viewCtrl.getCurrentPage();
            this.owner.pageCallback.a(currentPage, currentPage);
            this.owner.showOpenView();
            this.owner.pageInputEdit.selectAll();
            this.owner.pageInputEdit.requestFocus();
            this.owner.inputMethodManager.showSoftInput(this.owner.pageInputEdit, 0);
            // The field is emptied after selectAll and the keyboard request, so the input opens
            // blank.
            this.owner.pageInputEdit.setText("");
        } else if (!this.owner.hasNavigated) {
            // Setting the flag first means later non-9 states do not hide the keyboard again.
            this.owner.hasNavigated = true;
            ((InputMethodManager) this.owner.pageInputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.owner.pageInputEdit.getWindowToken(), 0);
        }
        this.owner.setPanelVisible(((ExtensionsManager) this.owner.uiListener).getMainFrame().isToolbarsShowing());
    }
}
