/*
 * The two static flags are global, and the two instance flags change with each config.
 */
package com.velvalix.frame.hook;

public class InteractionConfig {
    public static boolean isDevMode;
    public static boolean isHandleAccess;
    public boolean installFocusHandler;
    public boolean handleFocusEnable;
}
