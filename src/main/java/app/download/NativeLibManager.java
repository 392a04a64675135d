/*
 * Makes sure a native library is installed before a book is read. loadSo stores the listener and
 * returns early while a download is running. It reports state 13 if NativeLibUtil finds the
 * library and 14 if there is no network; otherwise it reports 10 and calls downloadSo. downloadSo
 * picks a zip for the device's ABI and starts it through DownloadRecords with an UnzipCallback.
 * The static state and callback fields are shared with UnzipCallback, which reports the outcome
 * and resets state.
 */
package app.download;

import android.content.Context;
import android.os.Build;

import com.velvalix.frame.diandu.utils.NativeLibUtil;
import com.velvalix.frame.diandu.utils.StreamUtils;
import app.download.listener.ProgressListener;
import app.reader.core.downloader.DownloadRecords;
import app.log.Logger2;
import app.net.request.UrlBuilder;

public class NativeLibManager {
    private static NativeLibManager instance;
    /**
     * As used here and by UnzipCallback: 2 while downloading, 13 once installed, and 10 when idle
     * or after a failure.
     */
    public static int state = 10;
    static String logTag = "PRSoManager";
    /**
     * Keeps the latest non-null listener; UnzipCallback reports through it.
     */
    static ProgressListener callback;

    public static NativeLibManager getInstance() {
        if (instance == null) {
            synchronized(NativeLibManager.class) {
                if (instance == null) {
                    instance = new NativeLibManager();
                }
            }
        }

        return instance;
    }

    public static void downloadSo(Context context) {
        state = 2;
        // For example, "___arm64-v8a" matches the arm64 branch and "___armeabi-v7a" the v7 branch.
        // Plain armeabi, or the empty string returned for unknown hardware, keeps the default
        // armeabi URL.
        String abi = getCpuAbi().toLowerCase();
        String url = "https://cdn.example/fxsdk/readjniLibs6.0/armeabi/librdk.zip";
        if (abi.contains("armeabi")) {
            if (abi.contains("v7")) {
                url = "https://cdn.example/fxsdk/readjniLibs6.0/armeabi-v7a/librdk.zip";
            }
        } else if (abi.contains("arm64-v8a")) {
            url = "https://cdn.example/fxsdk/readjniLibs6.0/arm64-v8a/librdk.zip";
        } else if (abi.contains("x86")) {
            url = "https://cdn.example/fxsdk/readjniLibs6.0/x86/librdk.zip";
        }

        Logger2.warn(logTag, "cpu_" + abi + "_____url_" + url);
        DownloadRecords.getInstance().start("001", UrlBuilder.host(url), new UnzipCallback(context));
    }

    public static String getCpuAbi() {
        // The first three characters of os.arch, in upper case, are checked, so "aarch64" gives
        // "AAR" and "armv7l" gives "ARM". A value shorter than three characters throws.
        String hardware = System.getProperty("os.arch").substring(0, 3).toUpperCase();
        if (hardware.equals("ARM") || hardware.equals("AAR")) {
            return "___" + Build.CPU_ABI;
        } else if (hardware.equals("MIP")) {
            return "___" + Build.CPU_ABI;
        } else {
            return hardware.equals("X86") ? "___" + Build.CPU_ABI : "";
        }
    }

    public void loadSo(Context context, ProgressListener listener) {
        if (listener != null) {
            callback = listener;
        }
        Logger2.warn(logTag, "loadSo_1");

        // While a download runs, the call returns here. The listener stored above still receives
        // that download's later reports.
        if (state == 2) {
            Logger2.warn(logTag, "loadSo_2");
            return;
        }
        Logger2.warn(logTag, "loadSo_3");

        // The library is already present, so the state is set to 13 and reported at once, with no
        // download.
        if (NativeLibUtil.hasLibrary(context)) {
            state = 13;
            if (callback != null) {
                callback.sendProgress(13, 0);
            }

        } else if (!StreamUtils.isNetworkAvailable(context)) {
            if (callback != null) {
                callback.sendStatus(14, "net error");
            }

        } else {
            if (callback != null) {
                callback.sendProgress(10, 0);
            }

            downloadSo(context);
        }
    }
}
