/*
 * Holds one public Activity reference in a single mutable field.
 */
package app.net.holder;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;
}
