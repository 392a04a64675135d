/*
 * Forwards each home-key notification from the receiver to the owner's onHomePressed and keeps no
 * state of its own.
 */
package app.reader.ui;

import com.zaltero.uiextensions.modules.panzoom.floatwindow.receiver.HomeKeyReceiver;

class HomeKeyListener implements HomeKeyReceiver.Listener {
    final PanZoomModule owner;

    HomeKeyListener(PanZoomModule module) {
        owner = module;
    }

    @Override
    public void onHomeKey() {
        owner.onHomePressed();
    }
}
