package download.unzip;

/**
 * <p>
 * 内部 解压监听，用于回调解压进度
 *
 * </p>
 *
 */

interface UnzipProgressListener {

    /**
     * Percentage of the archive's total uncompressed size.
     */
    void onProgress(int progress);

    void onError(String errorMsg);
}
