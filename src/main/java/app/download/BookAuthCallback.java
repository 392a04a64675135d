/*
 * Token step of book authorisation. On success it passes the book id and the token result's remark
 * to the owner's bindDevice with the same listener. On error it forwards the code and message
 * unchanged.
 */
package app.download;

import android.content.Context;

import app.callback2.LoadCallback;
import app.net.request.TokenRequest;
import com.velvalix.frame.diandu.bean.PlayRecord;

class BookAuthCallback extends TokenRequest {

    final ReaderSdkManager owner;
    final String bookId;
    final LoadCallback listener;

    BookAuthCallback(ReaderSdkManager owner, Context context, String date, String book_id, LoadCallback listener) {
        super(context, date);
        this.owner = owner;
        this.bookId = book_id;
        this.listener = listener;
    }

    @Override
    public void onError(int errcode, String errmsg) {
        this.listener.onPageLoaded(errcode, errmsg);
    }

    @Override
    public void onSuccess(PlayRecord pr) {
        this.owner.bindDevice(this.bookId, pr.remark, this.listener);
    }
}
