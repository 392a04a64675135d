package analytics.agent;

/**
 * Mutable process-wide statics. sendInterval 30 * 1000 is 30 s, and maxCacheSize 1048576 is 1024 *
 * 1024.
 */
public class SdkSettings {
    /**
     * 是否开启日志
     */
    public static boolean enabled = false;
    /**
     * debug log level:<br/>
     * Verbose<br/>
     * Debug<br/>
     * Info<br/>
     * Warn<br/>
     * Error
     */
    public static AnalyticsAgent.LogLevel logLevel = AnalyticsAgent.LogLevel.Debug;
    /**
     * 发送日志的时间间隔
     */
    public static long sendInterval = 30 * 1000;
    /**
     * http request is compressed if compressEnabled is true
     */
    public static boolean compressEnabled = false;
    /**
     * whether the analytics agent sends data automatically
     */
    public static boolean autoSend = true;
    /**
     * The default POST_MODE is POST_NOW
     *
     */
    public static AnalyticsAgent.PostMode postMode = AnalyticsAgent.PostMode.POST_NOW;
    /**
     * 日志数据的最大长度
     */
    public static long maxCacheSize = 1048576;
    public static String versionName = "1.0";
    public static String defaultChannel = "0";
    public static String delimiter = "@_@";
    public static String sdkVersion = "${sdk.version}";
    public static String posName = "${sdk.pos.name}";
    public static String csrAlias = "${sdk.csr.alias}";
    public static String httpsDn = "${sdk.https.dn}";
}
