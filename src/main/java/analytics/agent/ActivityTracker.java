/*
 * Forwards each activity resume to InteractionManager.reportPage, naming the page after the
 * activity's simple class name; every other lifecycle callback is left empty.
 */
package analytics.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reports each resumed activity as a page.
 */
class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    final InteractionManager manager;

    ActivityTracker(InteractionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // getSimpleName gives the bare class name, so activities with the same simple name in
        // different packages are reported alike.
        manager.reportPage(activity, activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
