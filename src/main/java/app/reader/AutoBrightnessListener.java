/*
 * Reacts to dispatcher events of type 4. Their Boolean payload switches the owning
 * BrightnessModule between following the system brightness and applying its own stored level.
 */
package app.reader;

import app.dialog.event.AnnotEventDispatcher;

class AutoBrightnessListener implements AnnotEventDispatcher.AnnotEventListener {
    final BrightnessModule owner;

    AutoBrightnessListener(BrightnessModule owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(int eventType, Object data) {
        if (eventType == 4) {
            // The payload must be a Boolean: the cast throws on null or on any other type.
            owner.autoBrightness = (boolean) data;
            if (owner.autoBrightness)
                owner.restoreSystemBrightness();
            else
                owner.applyBrightness();
        }
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public int getType() {
        return 4;
    }
}
