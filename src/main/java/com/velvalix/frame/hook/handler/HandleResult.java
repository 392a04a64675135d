/*
 * Pairs a target and a type given at construction with an activity set later; only type and
 * activity are read back here.
 */
package com.velvalix.frame.hook.handler;

import android.app.Activity;

public class HandleResult {
    private Object target;
    private String type;
    private Activity activity;

    public HandleResult(Object target, String type) {
        this.target = target;
        this.type = type;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getType() {
        return type;
    }
}
