/*
 * Token step before a device query. On success it hands the book id, the token result's remark and
 * the stored list to the owner's queryDevices with the same listener. Errors are forwarded
 * unchanged.
 */
package app.download;

import android.content.Context;

import app.callback2.LoadCallback;
import app.net.request.TokenRequest;
import com.velvalix.frame.diandu.bean.PlayRecord;

import java.util.List;

class BookListAuthCallback extends TokenRequest {

    final ReaderSdkManager owner;
    final String bookId;
    final LoadCallback listener;
    /**
     * Raw list kept only to pass to queryDevices.
     */
    final List list;

    BookListAuthCallback(ReaderSdkManager owner, Context context, String date, String book_id, List list2, LoadCallback listener) {
        super(context, date);
        this.owner = owner;
        this.bookId = book_id;
        this.list = list2;
        this.listener = listener;
    }

    @Override
    public void onError(int errcode, String errmsg) {
        this.listener.onPageLoaded(errcode, errmsg);
    }

    @Override
    public void onSuccess(PlayRecord pr) {
        this.owner.queryDevices(this.bookId, pr.remark, this.list, this.listener);
    }
}
