/*
 * Drives the reading window's screen brightness and night mode from dispatcher events. loadModule
 * registers the activity and state listeners with the extensions manager and caches its annotation
 * event dispatcher. When the activity is created, registerListeners attaches the night, auto and
 * value listeners to that dispatcher, so loadModule must run first or nothing gets attached. The
 * listeners write the shared autoBrightness, brightness and nightMode fields and call
 * applyBrightness or restoreSystemBrightness, which change the attached activity's window
 * attributes.
 */
package app.reader;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

import com.zaltero.sdk.PDFViewCtrl;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.Module;
import app.callback.ActivityListener;
import app.module.StateChangeListener;
import app.dialog.event.AnnotEventDispatcher;

public class BrightnessModule implements Module {
    private Context context = null;
    PDFViewCtrl pdfViewCtrl = null;
    private PDFViewCtrl.m_2 pdfListener = null;
    boolean autoBrightness = true;
    /**
     * Level on the system 0–255 scale. applyBrightness replaces a value of 0 or below, or above
     * 255, with the system setting.
     */
    int brightness = 3;
    boolean nightMode = false;

    /**
     * Each listener holds this module and writes its fields directly, which is why those fields
     * are package-private.
     */
    AnnotEventDispatcher.AnnotEventListener autoListener = new AutoBrightnessListener(this);
    AnnotEventDispatcher.AnnotEventListener brightnessListener = new BrightnessValueListener(this);
    AnnotEventDispatcher.AnnotEventListener nightListener = new NightModeListener(this);
    StateChangeListener scrollListener = new BrightnessRangeListener(this);
    private ActivityListener activityListener = new BrightnessActivityListener(this);

    private AnnotEventDispatcher eventDispatcher = null;

    public BrightnessModule(Context context, PDFViewCtrl parent,
                            PDFViewCtrl.m_2 listener) {
        this.context = context;
        this.pdfViewCtrl = parent;
        this.pdfListener = listener;
    }

    /**
     * Returns 102 when the system setting cannot be found, so callers still get a level within
     * range.
     */
    private int readSystemBrightness() {
        int value = 102;
        try {
            value = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    final void applyBrightness() {
        // An out-of-range stored level is replaced by the current system brightness before it is
        // applied.
        if (brightness <= 0 || brightness > 255)
            brightness = readSystemBrightness();

        // Only call this once an activity is attached, because the window is taken straight from
        // it.
        Activity act = ((ExtensionsManager) pdfViewCtrl
                .getUIExtensionsManager()).getAttachedActivity();
        WindowManager.LayoutParams winLayoutParams = act.getWindow()
                .getAttributes();
        // Window brightness is a fraction of 1. Levels 1 and 2 get a floor of 0.01, so 2 gives
        // 0.01 instead of 2/255 ≈ 0.008, while 128 gives about 0.50.
        if (brightness < 3)
            winLayoutParams.screenBrightness = 0.01f;
        else
            winLayoutParams.screenBrightness = brightness / 255.0f;
        act.getWindow().setAttributes(winLayoutParams);

        // After applying, the stored level is kept within 1..255; the lower bound is the
        // automatic-mode constant, which is 1.
        if (brightness < Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
            brightness = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        if (brightness > 255)
            brightness = 255;
    }

    /**
     * A window brightness of -1 makes the window follow the system brightness again.
     */
    final void restoreSystemBrightness() {
        Activity act = ((ExtensionsManager) pdfViewCtrl
                .getUIExtensionsManager()).getAttachedActivity();
        WindowManager.LayoutParams winLayoutParam = act.getWindow()
                .getAttributes();
        winLayoutParam.screenBrightness = -1;
        act.getWindow().setAttributes(winLayoutParam);
    }

    final void registerListeners() {
        // The dispatcher is set only by loadModule; before that this call does nothing.
        AnnotEventDispatcher dispatcher = eventDispatcher;
        if (dispatcher == null)
            return;
        dispatcher.registerListener(nightListener);
        dispatcher.registerListener(autoListener);
        dispatcher.registerListener(brightnessListener);
    }

    @Override
    public boolean unloadModule() {
        // Removes the activity and state listeners that loadModule added, under the same
        // ExtensionsManager check.
        if (pdfListener != null && pdfListener instanceof ExtensionsManager) {
            ((ExtensionsManager) pdfListener).unregisterActivityListener(activityListener);
            ((ExtensionsManager) pdfListener).unregisterStateChangeListener(scrollListener);
        }
        return true;
    }

    @Override
    public boolean loadModule() {
        if (pdfListener != null && pdfListener instanceof ExtensionsManager) {
            ((ExtensionsManager) pdfListener).registerActivityListener(activityListener);
            ((ExtensionsManager) pdfListener).registerModule(this);
            ((ExtensionsManager) pdfListener).registerStateChangeListener(scrollListener);
            // Caching the dispatcher here is what lets registerListeners attach the three
            // listeners once the activity is created.
            eventDispatcher = ((ExtensionsManager) pdfListener).getMainFrame().getAnnotEventDispatcher();
        }
        return true;
    }

    @Override
    public String getName() {
        return "Brightness Module";
    }
}
