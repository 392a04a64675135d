/*
 * Handles the previous button on the page strip. It clears the current tool handler when a
 * document is loaded and one is set, calls viewCtrl.h(), and clears menu and annot state through
 * syncUIExtensions. It then shows each nav button according to viewCtrl.j() and viewCtrl.i(), and
 * sends message 200 to restart the auto-hide delay.
 */
package app.reader;

import android.os.Message;
import android.view.View;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.ViewerTouchListener;

class GotoPagePrevClick implements View.OnClickListener {
    final GotoPageModule owner;

    GotoPagePrevClick(GotoPageModule owner) {
        this.owner = owner;
    }

    // back in the view history; the next button's click goes forward
    void step() {
        owner.viewCtrl.h();
    }

    @Override
    public void onClick(View v) {
        if (owner.viewCtrl.getDoc() != null && ((ExtensionsManager) owner.viewCtrl.getUIExtensionsManager()).getCurrentToolHandler() != null) {
            ((ExtensionsManager) owner.viewCtrl.getUIExtensionsManager()).setCurrentToolHandler((ViewerTouchListener) null);
        }
        step();
        owner.syncUIExtensions();
        if (owner.viewCtrl.j()) {
            owner.prevButton.setVisibility(View.VISIBLE);
        } else {
            owner.prevButton.setVisibility(View.GONE);
        }
        if (owner.viewCtrl.i()) {
            owner.nextButton.setVisibility(View.VISIBLE);
        } else {
            owner.nextButton.setVisibility(View.GONE);
        }
        Message msg = new Message();
        msg.what = 200;
        owner.handler.sendMessage(msg);
    }
}
