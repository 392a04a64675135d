/*
 * Logs a message as a Logger2 warning, prefixed with the class's simple name.
 */
package analytics.agent;

import app.log.Logger2;

public class DebugLog {
    public static void log(String tag, Class cls, String msg) {
        Logger2.warn(tag, cls.getSimpleName() + ": " + msg);
    }
}
