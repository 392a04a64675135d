package app.callback;

import android.app.Activity;

/**
 * Told by the ExtensionsManager when an activity is attached to it.
 */
public interface ActivityListener {
    void onActivityCreated(Activity activity);
}
