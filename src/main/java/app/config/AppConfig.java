package app.config;

import com.velvalix.frame.diandu.bean.KnowledgeGroup;
import com.velvalix.frame.diandu.bean.Section;

import java.util.List;

/**
 * Process-wide settings. ReaderSdkManager fills them from PlayOptions and the logged-in user; the
 * rest of the SDK reads them.
 */
public class AppConfig {
    // appkey ("ak") of the host app
    public static String currentSubject;
    // the logged-in user id
    public static String platform;
    // the user the purchases are stored for
    public static String userId;
    // speech engine appid
    public static String appKey;
    // book root and cache root
    public static String cachePath;
    public static String audioPath;
    // id of the open book
    public static String appVersion;
    // subject code of the open book: "11" Chinese, "12" English
    public static String serverUrl;
    // query suffix of resource urls
    public static String sessionId;
    /**
     * When set (e.g. "http://127.0.0.1:8080/"), every server host the SDK names is reached under
     * this url as its first path segment; when null the hosts are used as written.
     */
    public static String hostUrl;
    public static boolean isNightMode;
    public static boolean isOffline;
    public static boolean isSynced;
    public static boolean isEvaluating;
    public static boolean isDownloading;
    public static boolean isTablet;
    public static boolean isTeacher;
    public static boolean isPractice;
    public static boolean isDebug;
    // first body page number of the open book, and the page offset
    public static int defaultZoom;
    public static int loadState;
    // pages readable without purchase
    public static int dbVersion;
    public static float fontScale = 1.0f;
    public static List<Section> catalogList;
    public static List<KnowledgeGroup> bookList;

    public static String getPlatform() {
        return platform;
    }
}
