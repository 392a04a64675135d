package analytics.agent;

import android.app.Application;

/**
 * Binds the settings to the application before anything else reads them.
 */
class SdkInitializer {
    static void init(Application application) {
        SdkConfig.getInstance(application);
    }
}
