package app.net.request;

import android.content.Context;

import app.config.AppConfig;
import app.network.api.TextbookApi;

import com.velvalix.frame.diandu.bean.BookList;

import d.l.b.z;

import m.b_2;
import m.x;

/**
 * Constructing one sends the request at once. The subclass receives the result through onError or
 * onSuccess.
 */
public abstract class BookListRequest {
    String tag = "request_BookList";

    public BookListRequest(Context context, String userId) {
        x.a_2 builder = new x.a_2();
        builder.a(UrlBuilder.baseUrl());
        builder.a(m.a.a.a_2.a());
        x retrofit = builder.a();

        TextbookApi api = retrofit.a(TextbookApi.class);

        b_2<z> call;
        // In offline mode, the first argument is the subject plus versionSuffix, so subject "abc"
        // gives "abc_3_5". Otherwise the plain subject is passed twice.
        if (AppConfig.isOffline) {
            call = api.getBookList(AppConfig.currentSubject + UrlBuilder.versionSuffix, AppConfig.currentSubject, userId);
        } else {
            call = api.getBookListByKey(AppConfig.currentSubject, AppConfig.currentSubject, userId);
        }
        call.a(new BookListCallback(this));
    }

    public abstract void onError(int code, String error);

    public abstract void onSuccess(BookList bookList);
}
