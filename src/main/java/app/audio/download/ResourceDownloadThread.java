/*
 * Downloads the files a page needs, at most five at a time, and reports page progress as
 * DownloadEvents. enqueue2 parses the page's file list, keeps the files that are missing or fail
 * FileVerifier, resets the counters and starts the thread. run() then polls every 200 ms: it posts
 * a state and hands queued records to startDownload while activeCount is below maxConcurrent. Each
 * download takes a cached token or one from DownloadRequest, runs on OkHttp and reports through
 * FileDownloadCallback, which shares activeCount, errorCount, pendingFiles and currentPage with
 * this class.
 */
package app.audio.download;

import android.content.Context;
import android.text.TextUtils;

import com.velvalix.frame.diandu.bean.AnnotInfo;
import com.velvalix.frame.diandu.bean.LearnRecord;
import com.velvalix.frame.diandu.utils.CacheFiles;
import com.velvalix.frame.diandu.utils.FileVerifier;
import com.velvalix.frame.diandu.utils.PrefsUtil;
import com.velvalix.frame.diandu.utils.ResourceUtils;

import app.config.AppConfig;
import app.download.ReaderSdkManager;
import app.log.Logger2;
import app.net.holder.DownloadEvent;
import app.net.request.UrlBuilder;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ResourceDownloadThread<T> extends Thread {
    /**
     * Downloads started but not yet finished. Each start increments it and each completion path
     * decrements it once.
     */
    AtomicInteger activeCount;
    Context context;
    private List<LearnRecord> downloadQueue;
    /**
     * The page last passed to enqueue2; callbacks post their failures against it.
     */
    int currentPage;
    private int totalCount;
    private int lastPage;
    /**
     * Failed downloads since the last enqueue2. Any nonzero value makes run() report state 3.
     */
    int errorCount;
    /**
     * Ids of the files still to download. FileDownloadCallback removes an id once its file is
     * saved, and run() derives progress as totalCount minus this size.
     */
    List<String> pendingFiles;
    private int maxConcurrent = 5;
    private int lastState;
    private String lastTip = "";

    public ResourceDownloadThread(Context context) {
        this.context = context;
        pendingFiles = new ArrayList<>();
        activeCount = new AtomicInteger();
        downloadQueue = Collections.synchronizedList(new ArrayList<LearnRecord>());
    }

    /**
     * Posts only when page, state or tip changed, unless forced. run() posts unforced every 200
     * ms, so repeats are suppressed. enqueue2, run() and the downloads post from their own threads,
     * so the state kept is always the one posted last.
     */
    final synchronized void postState(int pageNum, int state, String tip, boolean forceNotify) {
        if (forceNotify || lastPage != pageNum || lastState != state || !lastTip.equals(tip)) {
            this.lastState = state;
            this.lastPage = pageNum;
            this.lastTip = tip;
            Logger2.warn("LoadThread", "pageNum:" + pageNum + "_state:" + state + "_tip:" + tip);
            EventBus.getDefault().post(new DownloadEvent(pageNum, state, tip));
        }
    }


    /**
     * Uses the cached token when one is valid. Otherwise it builds a DownloadRequest, whose
     * onSuccess calls downloadFile with the fetched token.
     */
    private void startDownload(LearnRecord resData) {
        if (TextUtils.isEmpty(PrefsUtil.getValidToken(context, AppConfig.platform))) {
            new DownloadRequest(this, context, AppConfig.platform, resData);
        } else {
            downloadFile(resData, PrefsUtil.getValidToken(context, AppConfig.platform));
        }
    }

    /**
     * Builds the target and temp paths under the resource root and rejects a name that resolves
     * outside it. Otherwise it enqueues a signed OkHttp request whose callback writes the file.
     * The rejection path returns the slot that run() took, because no callback will run for it.
     */
    void downloadFile(LearnRecord resData, String token) {
        String filename = resData.getLabel();
        Logger2.info("LoadThread", "下载_" + filename);
        File targetFile = new File(ResourceUtils.getRootPath() + filename);
        if (!isInsideRoot(targetFile)) {
            Logger2.warn("LoadThread", "路径无效_" + filename);
            activeCount.getAndDecrement();
            errorCount++;
            postState(currentPage, 3, "", true);
            return;
        }
        // The session id is appended as the query before signing. FORCE_NETWORK makes OkHttp skip
        // its response cache.
        String url = UrlBuilder.szjcBaseUrl() + filename + "?" + AppConfig.sessionId;
        File tempFile = new File(targetFile.getAbsolutePath() + "_tmp");
        Request request = new Request.Builder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .url(CacheFiles.buildUrl(UrlBuilder.urlSignatureUrl(AppConfig.getPlatform(), token, url, "0")))
                .build();

        OkHttpClient client = ReaderSdkManager.getInstance().getHttpClient();
        client.newCall(request).enqueue(new FileDownloadCallback(this, tempFile, targetFile, resData, filename));
    }

    /**
     * Compares canonical paths, so a name is judged by where it really points. With root
     * /data/res, the name "a/../../x" resolves to /data/x and fails. The appended separator keeps
     * a sibling such as /data/res2 from passing as a prefix match. An IOException counts as
     * outside.
     */
    private static boolean isInsideRoot(File file) {
        try {
            String root = new File(ResourceUtils.getRootPath()).getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = root.endsWith(File.separator) ? root : root + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Replaces the previous page's queue entirely. Files are scanned from last to first and each
     * is inserted at the head, so the queue keeps the list's order. Files already present and
     * valid, or with a path outside the root, are skipped and not counted in totalCount. An empty
     * list posts state 4; otherwise state 0 is posted when something is pending and 2 when nothing
     * is. Any exception, such as unparsable JSON, posts state 3.
     */
    public synchronized void enqueue2(int pageNum, List<String> fileList) {
        try {
            if (fileList == null || fileList.size() == 0) {
                postState(pageNum, 4, "", true);
                return;
            }
            Logger2.info("LoadThread", "删除前" + downloadQueue.size() + "___" + fileList.size());
            downloadQueue.clear();
            pendingFiles.clear();
            for (int i = fileList.size() - 1; i >= 0; i--) {
                String fileVal = fileList.get(i);
                Gson gson = new Gson();
                AnnotInfo annotInfo = gson.fromJson(fileVal, AnnotInfo.class);
                String fileName = annotInfo.getFileName();
                File targetFile = new File(ResourceUtils.getRootPath() + fileName);
                if (!isInsideRoot(targetFile)) {
                    Logger2.warn("LoadThread", "路径无效_" + fileName);
                } else if (targetFile.exists() && FileVerifier.isValid(targetFile)) {
                    Logger2.info("LoadThread", "不用下载" + fileName);
                } else {
                    Logger2.info("LoadThread", "添加_" + fileName);
                    //先建立目录
                    File parentFile = targetFile.getParentFile();
                    // Parent directories are created here so the later temp-file write has a
                    // directory to land in.
                    if (!parentFile.exists()) parentFile.mkdirs();
                    LearnRecord resData = new LearnRecord();
                    resData.setDetail(annotInfo);
                    resData.setLabel(fileName);
                    resData.setIndex(pageNum);
                    downloadQueue.add(0, resData);
                    pendingFiles.add(annotInfo.getId());
                }
            }
            if (pendingFiles.size() != 0) {
                postState(pageNum, 0, "", true);
            } else {
                postState(pageNum, 2, "", true);
            }
            currentPage = pageNum;
            errorCount = 0;
            totalCount = downloadQueue.size();
            Logger2.info("LoadThread", "删除后" + downloadQueue.size());
            // run() never returns, so after the first start the thread stays alive and later calls
            // only refill the queue.
            if (!isAlive()) {
                start();
            }
        } catch (Exception e) {
            postState(pageNum, 3, "", true);
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                while (true) {
                    // Any error keeps state 3 until enqueue2 resets errorCount. The state is chosen
                    // and posted at once, so a failure posted meanwhile is not followed by state 1.
                    synchronized (this) {
                        if (errorCount != 0) {
                            postState(currentPage, 3, "", false);
                        } else if (pendingFiles == null || pendingFiles.size() == 0) {
                            postState(currentPage, 2, "", false);
                        } else {
                            // With totalCount 8 and 3 ids pending, the tip reads [5/8]. The clamp
                            // keeps the count at 0 if pendingFiles ever holds more than
                            // totalCount.
                            int completeCount = totalCount - pendingFiles.size();
                            postState(currentPage, 1, "正在下载资源[" + (completeCount < 0 ? 0 : completeCount)  + "/" + totalCount + "]...", false);
                        }
                    }
                    if (downloadQueue != null && downloadQueue.size() != 0) {
                        // With 5 allowed and 3 active, up to 2 records are started in this pass.
                        int difference = maxConcurrent - activeCount.get();
                        if (difference > 0) {
                            // Holding the synchronized list's own lock makes the size check, get
                            // and remove one step relative to enqueue2's clear.
                            synchronized (downloadQueue) {
                                for (int i = 0; i < difference; i++) {
                                    if (downloadQueue != null && downloadQueue.size() != 0) {
                                        if (downloadQueue.get(0) == null) {
                                            break;
                                        }
                                        // The slot is taken before the download starts. The
                                        // callback, the rejection path or the catch below gives it
                                        // back.
                                        activeCount.getAndIncrement();
                                        LearnRecord next = downloadQueue.remove(0);
                                        try {
                                            startDownload(next);
                                        } catch (RuntimeException e) {
                                            activeCount.getAndDecrement();
                                            errorCount++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Thread.sleep(200);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt forces an error state, and the outer loop resumes polling, so the
                // thread keeps running.
                postState(currentPage, 3, "", true);
            }
        }
    }
}
