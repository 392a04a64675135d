/*
 * Adapts a single-book request to a LoadCallback. The fetched textbook goes to onResult, and any
 * error code and message go to onPageLoaded unchanged.
 */
package app.download;

import app.callback2.LoadCallback;
import app.net.request.BookItemRequest;
import com.velvalix.frame.diandu.bean.BookList.TextbooksBean;

class TextbookCallback extends BookItemRequest {

    final ReaderSdkManager owner;
    final LoadCallback listener;

    TextbookCallback(ReaderSdkManager owner, String bookId, String path, LoadCallback listener) {
        super(bookId, path);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onError(int errcode, String errmsg) {
        this.listener.onPageLoaded(errcode, errmsg);
    }

    @Override
    public void onSuccess(TextbooksBean textbook) {
        this.listener.onResult(textbook);
    }
}
