/*
 * Fetches the book list for a book id and relays it. On success it logs the list at warn level
 * under the owner's log tag and hands it to onResult. Errors go straight to onPageLoaded.
 */
package app.download;

import android.content.Context;

import app.log.Logger2;
import app.callback2.LoadCallback;
import app.net.request.BookListRequest;
import com.velvalix.frame.diandu.bean.BookList;

class BookListCallback extends BookListRequest {

    final ReaderSdkManager owner;
    final LoadCallback listener;

    BookListCallback(ReaderSdkManager owner, Context context, String book_id, LoadCallback listener) {
        super(context, book_id);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onError(int errcode, String errmsg) {
        this.listener.onPageLoaded(errcode, errmsg);
    }

    @Override
    public void onSuccess(BookList bookList) {
        Logger2.warn(ReaderSdkManager.logTag, "获取书本列表成功——>" + bookList);
        this.listener.onResult(bookList);
    }
}
