/*
 * Download request that can convert itself into the engine's DownloadData.
 */
package download.task;

import android.text.TextUtils;

import com.velvalix.frame.download.data.DownloadData;

import app.reader.core.downloader.DownloadConfig;

public class DownloadTaskInfo extends DownloadTaskBase {


    public DownloadTaskInfo(String url) {
        super(url);

    }


    public DownloadData toDownloadData() {
        DownloadData downloadData = new DownloadData();
        // A null or empty save path falls back to the DownloadConfig default.
        downloadData.setSavePath(TextUtils.isEmpty(savePath) ? DownloadConfig.getInstance().getDefaultSavePath() : savePath);
        downloadData.setFileName(fileName);
        downloadData.setUrl(url);
        downloadData.setChecksum(checksum);
        downloadData.setMode(4);
        // DEFAULT_TYPE maps to 0 and any other type maps to 3, while mode is always 4.
        downloadData.setType(type == DEFAULT_TYPE ? 0 : 3);
        return downloadData;
    }

}
