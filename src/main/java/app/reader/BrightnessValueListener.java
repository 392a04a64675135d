/*
 * Receives brightness levels from type-1 dispatcher events and stores them in the owning module.
 * It applies them to the window only while automatic brightness is off.
 */
package app.reader;

import android.provider.Settings;

import app.dialog.event.AnnotEventDispatcher;

class BrightnessValueListener implements AnnotEventDispatcher.AnnotEventListener {
    final BrightnessModule owner;

    BrightnessValueListener(BrightnessModule owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(int eventType, Object data) {
        if (eventType == 1) {
            owner.brightness = (int) data;
            if (!owner.autoBrightness) {
                // In manual mode, 0 or below becomes 1, so applyBrightness does not swap in the
                // system level. For example, 0 is applied as 1 and hits the 0.01 floor.
                if (owner.brightness <= Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
                    owner.brightness = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
                owner.applyBrightness();
            }
        }
    }

    @Override
    public void onDismiss() {
        // On dismiss the stored level is clamped into 1..255, even while automatic brightness is
        // on.
        if (owner.brightness < Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
            owner.brightness = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        if (owner.brightness > 255)
            owner.brightness = 255;
    }

    @Override
    public int getType() {
        return 1;
    }
}
