/*
 * Fetches a book record by id when DownloadManager has none stored, then starts the normal
 * download with the manager's stored context and the configured platform. A failed fetch posts a
 * status-5 BookItem with no textbook.
 */
package app.download;

import app.config.AppConfig;
import app.net.request.BookItemRequest;
import com.velvalix.frame.diandu.bean.BookItem;
import com.velvalix.frame.diandu.bean.BookList;
import org.greenrobot.eventbus.EventBus;

class TextbookFetchCallback extends BookItemRequest {

    final DownloadManager manager;
    final String bookId;

    TextbookFetchCallback(DownloadManager manager, String platform, String appid, String bookId) {
        super(bookId, platform);
        this.manager = manager;
        this.bookId = bookId;
    }

    @Override
    public void onError(int code, String msg) {
        EventBus.getDefault().post(new BookItem(this.bookId, 5, "获取书籍报错"));
    }

    @Override
    public void onSuccess(BookList.TextbooksBean bean) {
        this.manager.download(this.manager.context, AppConfig.platform, bean);
    }
}
