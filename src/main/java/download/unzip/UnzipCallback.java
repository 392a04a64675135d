/*
 * Events that UnzipTask reports under its tag; if shouldOverwrite returns true, extraction is
 * skipped and finish is reported.
 */
package download.unzip;

/**
 * <p>
 *
 * 返回 解压状态，错误，解压进度，完成接口
 *
 * <p/>
 */

public interface UnzipCallback {

    void onStart(String tag);

    void onProgress(String tag, int progress);

    void onError(String tag, String errorMsg);

    boolean shouldOverwrite(String tag, String path, String targetPath);

    void onFinish(String tag);
}
