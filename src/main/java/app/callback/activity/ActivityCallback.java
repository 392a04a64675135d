package app.callback.activity;

import android.app.Activity;

import app.callback.ActivityListener;

/**
 * An ActivityListener that does nothing; subclasses override what they need.
 */
public abstract class ActivityCallback implements ActivityListener {
    @Override
    public void onActivityCreated(Activity activity) {
    }
}
