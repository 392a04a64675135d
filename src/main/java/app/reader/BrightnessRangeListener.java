/*
 * When the extensions manager reports a change into state 4, clamps the owning module's stored
 * brightness into 1..255. The lower bound is the automatic-mode constant.
 */
package app.reader;

import android.provider.Settings;

import app.module.StateChangeListener;

class BrightnessRangeListener implements StateChangeListener {
    final BrightnessModule owner;

    BrightnessRangeListener(BrightnessModule owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(int newState, int oldState) {
        // A report that repeats the current state is ignored.
        if (oldState != newState && newState == 4) {
            if (owner.brightness < Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
                owner.brightness = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
            if (owner.brightness > 255)
                owner.brightness = 255;
        }
    }
}
