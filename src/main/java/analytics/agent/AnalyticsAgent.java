/*
 * Static entry point of the SDK: a worker HandlerThread with a TimerHandler starts when the class
 * loads, and events, uploads and timer messages all run on it. init stores the context, saves the
 * app key through SdkConfig and posts the first UploadTask. The onEvent methods drop calls until
 * init has set initialized, then post an EventTask. TimerHandler, PostTask and ForcedPostTask read
 * and replace the static timer, interval and uploader fields.
 */
package analytics.agent;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import analytics.event.EventTask;
import analytics.upload.ChannelConfig;
import analytics.upload.UploadTask;

import com.velvalix.frame.hook.InteractionConfig;
import com.velvalix.frame.hook.InteractionHook;

import java.util.Timer;

public class AnalyticsAgent {

    private static HandlerThread workerThread = new HandlerThread("UmsAgent");
    /**
     * A TimerHandler on the worker looper, so messages 1 and 2 reach TimerHandler.handleMessage;
     * ensureWorker puts a plain Handler here if it is ever null.
     */
    static Handler workerHandler;
    static Context appContext;
    /**
     * Replaced, not reused, on each reschedule, because a cancelled java.util.Timer accepts no new
     * tasks.
     */
    static Timer timer;
    /**
     * Set only after init passes the app key check; the onEvent methods return early while it is
     * false.
     */
    private static boolean initialized;
    /**
     * Period in ms of the current upload timer; TimerHandler case 2 reads 0 as "not yet loaded
     * from SdkConfig".
     */
    static long lastInterval;
    public static String lineSeparator = "\\r\\n";
    static UploadTask uploader;

    public enum LogLevel {
        Info,
        Debug,
        Warn,
        Error,
        Verbose
    }

    public enum PostMode {
        POST_ONSTART, POST_NOW, POST_INTERVAL;
    }

    static {
        workerThread.start();
        workerHandler = new TimerHandler(workerThread.getLooper());
    }

    public static Context getContext() {
        if (appContext != null)
            return appContext;
        return null;
    }

    /**
     * appContext is set before the app key check, so a rejected init still leaves getContext
     * non-null. A null appkey throws inside the try and is printed, leaving initialized false.
     * SdkInitializer.init runs outside the try, so its exceptions do reach the caller.
     */
    public static void init(Application application, String appkey, String url,
                            String channel, boolean enabled) {
        SdkInitializer.init(application);
        try {
            appContext = application;
            if (appkey.length() == 0) {
                DebugLog.log("UMSAgent", AnalyticsAgent.class, "appkey and baseUrl are required");
                return;
            }
            // When enabled, focus and access handling are switched on in the hook config before
            // InteractionManager installs the hooks and activity tracking.
            if (enabled) {
                InteractionConfig config = InteractionHook.getConfig();
                config.installFocusHandler = true;
                config.handleFocusEnable = true;
                InteractionConfig.isDevMode = true;
                InteractionConfig.isHandleAccess = true;
                // 初始化交互埋点
                InteractionManager.getInstance().init(application, config);
            }

            if (!TextUtils.isEmpty(url)) {
                SdkConfig.getInstance(appContext).setDefaultUrl(url);
            }
            if (!TextUtils.isEmpty(channel)) {
                ChannelConfig.getInstance().setChannel(channel);
            }

            new PrefsStore(appContext).putLong("system_start_time",
                    System.currentTimeMillis());
            // Set before the app key is saved, so events posted from here on pass the initialized
            // check.
            initialized = true;
            SdkConfig.getInstance(appContext).saveValue(
                    SdkConfig.keyAppKey, appkey);
            // Group is the current time in ms as a decimal string, so each init call stores a new
            // group value.
            SdkConfig.getInstance(appContext).saveValue(
                    SdkConfig.keyGroup, System.currentTimeMillis() + "");
            // post the uploader right away
            uploader = new UploadTask(appContext, workerHandler);
            postUploader(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh UploadTask on each call and stores it in uploader, the field PostTask and
     * ForcedPostTask reuse; the context parameter is not read.
     */
    private static void postUploader(Context context) {
        try {
            uploader = new UploadTask(appContext, workerHandler);
            workerHandler.post(uploader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void postEvent(EventTask evt) {
        try {
            ensureWorker();
            workerHandler.post(evt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before init, appContext is null and, unless SdkConfig was already created, building it
     * throws; the exception is caught and printed, as in setUserId, setProduct and setDeviceType.
     */
    public static void setLogVersion(String version) {
        try {
            SdkConfig.getInstance(appContext).setLogVersion(version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEvent(String code, String value) {
        try {
            if (!initialized) {
                DebugLog.log("UMSAgent", AnalyticsAgent.class, "sdk is not init!");
                return;
            }
            EventTask evt = new EventTask(code, value);
            postEvent(evt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEventDetailed(String code, String value,
                                       String title, String details) {
        try {
            if (!initialized) {
                DebugLog.log("UMSAgent", AnalyticsAgent.class, "sdk is not init!");
                return;
            }
            EventTask evt = new EventTask(code, value, title, details);
            postEvent(evt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike onEvent, this also sends message 2, so TimerHandler cancels the periodic timer and
     * starts a ForcedPostTask at once, then every lastInterval ms.
     */
    public static void onEventFull(String code, String value, String page,
                                   String view, String name, String placeKey, String lessonKey,
                                   String extra, String details) {
        try {
            // The EventData is filled before the init check, so a call made before init builds it
            // and then drops it.
            EventData data = new EventData();
            data.setCode(code);
            data.setValue(value);
            data.setPage(page);
            data.setView(view);
            data.setName(name);
            data.setPlaceKey(placeKey);
            data.setLessonKey(lessonKey);
            data.setExtra(extra);
            data.setDetails(details);
            if (!initialized) {
                DebugLog.log("UMSAgent", AnalyticsAgent.class, "sdk is not init!");
                return;
            }
            EventTask evt = new EventTask(data);
            postEvent(evt);
            // 检测发送事件
            workerHandler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUserId(String id) {
        try {
            SdkConfig.getInstance(appContext).setUserId(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setProduct(String id) {
        try {
            SdkConfig.getInstance(appContext).setProduct(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored under the software key with a prefix: "tablet" becomes "d-type:tablet".
     */
    public static void setDeviceType(String id) {
        try {
            SdkConfig.getInstance(appContext).setSoftware("d-type:" + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void ensureWorker() {
        // if the workerThread has never been created, create and start it.
        if (workerThread == null) {
            synchronized (AnalyticsAgent.class) {
                if (workerThread == null) {
                    workerThread = new HandlerThread("UmsAgent");
                    workerThread.start();
                }
            }
        }
        // create the workerHandler if it is missing
        if (workerHandler == null) {
            workerHandler = new Handler(workerThread.getLooper());
        }
    }
}
