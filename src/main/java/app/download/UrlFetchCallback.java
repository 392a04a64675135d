/*
 * Second step of a download. It requests a signed address for the book's PDF name and, on success,
 * hands that address to the manager's startDownload.
 */
package app.download;

import android.content.Context;

import app.log.Logger2;
import app.net.request.UrlRequest;
import com.velvalix.frame.diandu.bean.BookItem;
import com.velvalix.frame.diandu.bean.BookList.TextbooksBean;
import org.greenrobot.eventbus.EventBus;

class UrlFetchCallback extends UrlRequest {

    final DownloadManager manager;
    final TextbooksBean textbook;

    UrlFetchCallback(DownloadManager manager, Context context, String platform, String pdfName, TextbooksBean textbook2) {
        super(context, platform, pdfName);
        this.manager = manager;
        this.textbook = textbook2;
    }

    @Override
    public void onFailure(String fileName, String filePath) {
        // Posts a status-5 BookItem with the book id and error text, the same status
        // DownloadListener uses for engine errors.
        EventBus.getDefault().post(new BookItem(this.textbook.getBookId(), 5, "获取签名下载地址失败"));
        Logger2.warn("PRDownloaderManager", "获取下载地址失败");
    }

    @Override
    public void onSuccess(String urlAuth) {
        try {
            Logger2.warn("PRDownloaderManager", "获取下载地址成功" + urlAuth.toString());
            this.manager.startDownload(this.textbook, urlAuth);
        } catch (Exception e) {
            EventBus.getDefault().post(new BookItem(this.textbook.getBookId(), 5, "下载地址解析失败"));
        }
    }
}
