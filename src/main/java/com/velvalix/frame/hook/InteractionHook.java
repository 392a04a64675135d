/*
 * Keeps a replaceable config and the callback that init stores. notify forwards a result only
 * while a callback is set and the current config enables handling. Results are therefore dropped
 * before init, or while the flag is off, which a fresh config leaves false.
 */
package com.velvalix.frame.hook;

import android.app.Application;

import analytics.agent.FocusCallback;
import com.velvalix.frame.hook.handler.HandleResult;

/**
 * Hands the page and interaction results the app reports to the registered callback.
 */
public class InteractionHook {
    private static InteractionConfig config = new InteractionConfig();
    private static FocusCallback callback;

    public static void init(Application application, FocusCallback focusCallback) {
        callback = focusCallback;
    }

    public static InteractionConfig getConfig() {
        return config;
    }

    public static void updateConfig(InteractionConfig newConfig) {
        config = newConfig;
    }

    public static void notify(HandleResult result) {
        if (callback != null && config.handleFocusEnable) {
            callback.onResult(result);
        }
    }
}
