/*
 * Destination for log messages at five levels, each taking a tag and a message.
 */
package app.log;

public interface LogSink {
    void info(String tag, String msg);

    void error(String tag, String msg);

    void warn(String tag, String msg);

    void debug(String tag, String msg);

    void verbose(String tag, String msg);
}
