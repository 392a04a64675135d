/*
 * Hooks activity creation to BrightnessModule.registerListeners, so the module's three dispatcher
 * listeners are attached once the host activity exists.
 */
package app.reader;

import android.app.Activity;

import app.callback.activity.ActivityCallback;

class BrightnessActivityListener extends ActivityCallback {
    final BrightnessModule owner;

    BrightnessActivityListener(BrightnessModule owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity act) {
        owner.registerListeners();
    }
}
