/*
 * Static logging front end that fans each message out to every registered non-null sink, at the
 * level chosen by the public method. The enabled flag is checked in the public methods and again
 * in dispatch, and when it is false nothing is logged. Sinks sit in a plain HashMap keyed by name,
 * so the order they are called in is not fixed.
 */
package app.log;

import java.util.HashMap;
import java.util.Map;

public class Logger2 {

    public static boolean enabled = true;
    private static HashMap<String, LogSink> sinks = new HashMap<>();

    /**
     * A sink added under a name already taken replaces the earlier one; a null sink turns that name off.
     */
    public static void addSink(String name, LogSink sink) {
        sinks.put(name, sink);
    }

    private static void dispatch(int level, String tag, String msg) {
        if (!enabled) {
            return;
        }
        for (Map.Entry<String, LogSink> entry : sinks.entrySet()) {
            LogSink sink = entry.getValue();
            if (sink != null) {
                route(sink, level, tag, msg);
            }
        }
    }

    // level codes: 2 debug, 3 info, 4 warn, 5 verbose, 6 error
    private static void route(LogSink sink, int level, String tag, String msg) {
        // A level outside the five codes matches no case and is dropped without notice.
        switch (level) {
            case 3:
                sink.info(tag, msg);
                break;
            case 2:
                sink.debug(tag, msg);
                break;
            case 6:
                sink.error(tag, msg);
                break;
            case 4:
                sink.warn(tag, msg);
                break;
            case 5:
                sink.verbose(tag, msg);
                break;
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            // Example: info("net", "ok") dispatches level 3, so each registered sink's info
            // receives the same tag and message.
            dispatch(3, tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            dispatch(6, tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            dispatch(4, tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            dispatch(5, tag, msg);
        }
    }
}
