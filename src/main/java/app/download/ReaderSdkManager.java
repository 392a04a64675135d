/*
 * Entry point of the reader SDK. initWithCallback copies PlayOptions into static AppConfig fields,
 * then initSdk sets up storage, the download manager, the speech utility, native library loading
 * and analytics. Device binding, device unbinding and textbook lookup each build a Retrofit
 * service and pass the response to a callback class together with the caller's LoadCallback.
 * openBook stores the textbook id as AppConfig.platform and userId and sets the initialized flag.
 * Methods that use application or AppConfig paths depend on init having run first.
 */
package app.download;

import android.app.Application;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import analytics.agent.AnalyticsAgent;
import app.callback2.LoadCallback;
import app.config.AppConfig;
import app.database.LocalDataStore;
import app.download.listener.ProgressListener;
import app.reader.core.downloader.DownloadConfig;
import app.fetcher.net.ReportUtils;
import app.log.Logger2;
import app.net.request.UrlBuilder;
import app.network.api.AccountApi;
import app.network.api.TextbookApi;
import app.util.StringUtils;
import com.velvalix.frame.diandu.bean.LabelItem;
import com.velvalix.frame.diandu.bean.PlayOptions;
import com.velvalix.frame.diandu.utils.CacheFiles;
import com.velvalix.frame.diandu.utils.DeviceIdUtil;
import com.velvalix.frame.diandu.utils.PrefsUtil;

public class ReaderSdkManager {
    /**
     * Created lazily by getHttpClient and reused after that.
     */
    private OkHttpClient okHttpClient;

    Application application;
    HashMap<String, String> extraParams = new HashMap();
    static String logTag = "PRSDKManager";

    private boolean initialized;


    private static ReaderSdkManager instance;

    /**
     * Uses the AppConfig values set by initWithCallback, so it must run after them. The cache path
     * is set first. The library is loaded only when isDownloading is set, and analytics starts
     * only when not offline.
     */
    private void initSdk(ProgressListener listener) {
        DownloadConfig.getInstance().setCachePath(AppConfig.cachePath);
        LocalDataStore.getInstance().init(application);

        Logger2.warn(logTag, "book_dir____>" + AppConfig.cachePath + "_________cache_dir_________>" + AppConfig.audioPath);
        DownloadManager.getInstance().init(application);
        com.iflytek.cloud.SpeechUtility.createUtility(application, "appid=" + AppConfig.appKey);
        if (AppConfig.isDownloading) {
            NativeLibManager.getInstance().loadSo(application, listener);
        }
        if (!AppConfig.isOffline) {
            AnalyticsAgent.init(application, AppConfig.currentSubject, "", "", false);
            AnalyticsAgent.setProduct("1213");
            AnalyticsAgent.setDeviceType("phone");
            AnalyticsAgent.setLogVersion("2");
        }
    }

    /**
     * An empty uid reports code 918 and stops. A null or empty devices list sends nothing and
     * never calls the listener.
     */
    final void queryDevices(String uid, String token, List<String> devices, LoadCallback listener) {
        if (StringUtils.isEmpty(uid)) {
            listener.onPageLoaded(918, "用户未登录");
            return;
        }
        StringBuffer sb = new StringBuffer();
        if (devices != null && devices.size() != 0) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(UrlBuilder.baseUrl());
            builder.addConverterFactory(GsonConverterFactory.create());
            AccountApi api = builder.build().create(AccountApi.class);
            String id = (new DeviceIdUtil(application)).getId().toString();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("access_token", token);
            params.put("device_id", id);
            for(int i = 0; i < devices.size(); i++){
                // For ["a", "b"] the buffer becomes "a,b,", and the trim below gives "a,b".
                sb.append(devices.get(i) + ",");
            }
            String str = sb.toString();
            // The buffer always ends with the comma added after the last id, so removing one
            // character drops exactly that comma.
            String tmp = str.substring(0,str.length()-1);
            params.put("device_ids", tmp);
            (AppConfig.isNightMode
                    ? api.unbindDeviceV2(AppConfig.currentSubject, uid, params)
                    : api.unbindDevice(AppConfig.currentSubject, uid, params)).enqueue(new ResponseCallback(this, listener));
        }
    }

    /**
     * The early return happens only when the listener is non-null. With an empty uid and a null
     * listener, the request is still sent.
     */
    final void bindDevice(String uid, String token, LoadCallback listener) {
        if (StringUtils.isEmpty(uid) && listener != null) {
            listener.onPageLoaded(918, "用户未登录");
            return;
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(UrlBuilder.baseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        TextbookApi api = builder.build().create(TextbookApi.class);
        Map<String, String> params = new HashMap();
        params.put("access_token", token);
        params.put("device_id", (new DeviceIdUtil(application)).getId().toString());
        // Reports the device model name together with the device id.
        params.put("device_name", Build.MODEL);
        (AppConfig.isNightMode
                ? api.bindDeviceV2(AppConfig.currentSubject, uid, params)
                : api.bindDevice(AppConfig.currentSubject, uid, params)).enqueue(new AuthResponseCallback(this, listener));
    }

    public static ReaderSdkManager getInstance() {
        if (instance == null) {
            synchronized(ReaderSdkManager.class) {
                if (instance == null) {
                    instance = new ReaderSdkManager();
                }
            }
        }
        return instance;
    }

    public ReaderSdkManager() {
    }

    public void init(Application application, PlayOptions options) {
        this.initWithCallback(application, options, null);
    }

    /**
     * Only options that are true are copied to their paired AppConfig fields, so a false option
     * leaves the earlier value. An empty title or dataPath leaves currentSubject and appKey as
     * they were. isDownloading is always overwritten.
     */
    public void initWithCallback(Application application, PlayOptions options, ProgressListener listener) {
        this.application = application;
        if (options.autoPlay) {
            AppConfig.isTablet = options.autoPlay;
        }
        if (options.loop) {
            AppConfig.isTeacher = options.loop;
        }
        if (options.muted) {
            AppConfig.isSynced = options.muted;
        }
        if (options.followMode) {
            AppConfig.isPractice = options.followMode;
        }
        if (options.skipEnd) {
            AppConfig.isEvaluating = options.skipEnd;
        }
        if (!TextUtils.isEmpty(options.title)) {
            AppConfig.currentSubject = options.title;
        }

        if (!TextUtils.isEmpty(options.dataPath)) {
            AppConfig.appKey = options.dataPath;
        }
        // Empty paths fall back to the app's files directory, for example files/book for the cache
        // and files/cache for audio.
        AppConfig.cachePath = !TextUtils.isEmpty(options.coverUrl) ? options.coverUrl : application.getFilesDir() + File.separator + "book";
        AppConfig.audioPath = !TextUtils.isEmpty(options.description) ? options.description : application.getFilesDir() + File.separator + "cache";
        AppConfig.isDownloading = options.showHint;
        this.initSdk(listener);
    }

    public void loadBook(String textBookId, LoadCallback listener) {
        // Hands the work to BookListCallback with this manager, the application and the listener;
        // the result arrives through the listener.
        new BookListCallback(this, this.application, textBookId, listener);
    }

    public void loadBookByToken(String textBookId, String token, LoadCallback listener) {
        new TextbookCallback(this, textBookId, token, listener);
    }

    public void queryDeviceBooks(String uid, List<String> devices, LoadCallback listener) {
        // With no valid token stored, BookListAuthCallback gets uid in two places; otherwise the
        // stored token goes straight to queryDevices.
        if (TextUtils.isEmpty(PrefsUtil.getValidToken(this.application, uid))) {
            new BookListAuthCallback(this, this.application, uid, uid, devices,listener);
        } else {
            this.queryDevices(uid, PrefsUtil.getValidToken(this.application, uid), devices,listener);
        }

    }

    /**
     * Download records are cleared in every case, but the directory is deleted only if it exists,
     * so a missing directory returns false.
     */
    public boolean clearCloudCache(Context context) {
        boolean result = false;
        File directory = new File(AppConfig.cachePath + "/pub_cloud/");
        LocalDataStore.getInstance().clearDownloads();
        if (directory.isDirectory()) {
            result = CacheFiles.deleteDirectory(directory);
        }

        return result;
    }

    /**
     * Returns false while AppConfig.platform is empty, which holds until openBook stores an id.
     */
    public boolean isBookCached(String textbookId) {
        return !TextUtils.isEmpty(textbookId) && !StringUtils.isEmpty(AppConfig.platform) ?
                LocalDataStore.getInstance().isBookPurchased(textbookId) : false;
    }

    public long getCloudCacheSize(Context context) {
        File directory = new File(AppConfig.cachePath + "/pub_cloud/");
        long length = CacheFiles.getDirectorySize(directory);
        return length;
    }

    /**
     * Creates the folder under audioPath when it is missing; the result of mkdirs is not checked.
     */
    public File getBookCacheDir() {
        File cache_dir = new File(AppConfig.audioPath, "book_cache");
        if (!cache_dir.exists()) {
            cache_dir.mkdirs();
        }

        return cache_dir;
    }

    public void fetchTextbook(String newPlatform, LoadCallback handler) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(UrlBuilder.baseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        TextbookApi api = builder.build().create(TextbookApi.class);
        // A new Retrofit service is built on every call; the response goes to BookInfoCallback.
        api.getChapter(newPlatform).enqueue(new BookInfoCallback(this, handler));
    }

    public List<LabelItem> getBooks() {
        return LocalDataStore.getInstance().queryDevices();
    }

    public void openBook(String textbookId, LoadCallback listener) {
        try{
            // initialized becomes true before the request. If anything throws, the exception is
            // only printed, so the listener may never hear back.
            AppConfig.platform = textbookId;
            AppConfig.userId = textbookId;
            initialized = true;
            AnalyticsAgent.setUserId(textbookId);
            new BookAuthCallback(this, application, textbookId, textbookId,listener);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Built from application on first use, so init must have run before this is called.
     */
    public OkHttpClient getHttpClient() {
        if (this.okHttpClient == null) {
            this.okHttpClient = ReportUtils.createHttpClient(this.application);
        }

        return this.okHttpClient;
    }

    public boolean isInitialized() {
        return this.initialized;
    }
}
