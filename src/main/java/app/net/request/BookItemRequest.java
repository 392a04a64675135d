package app.net.request;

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
public abstract class BookItemRequest {
    String tag = "request_BookItem";

    public BookItemRequest(String bookId, String userId) {
        x.a_2 builder = new x.a_2();
        builder.a(UrlBuilder.baseUrl());
        builder.a(m.a.a.a_2.a());
        x retrofit = builder.a();

        TextbookApi api = retrofit.a(TextbookApi.class);

        // The subject is read from AppConfig when the request is built.
        b_2<z> call = api.getBook(userId, AppConfig.currentSubject, bookId);
        call.a(new BookItemCallback(this));
    }
    public abstract void onError(int code, String error);

    public abstract void onSuccess(BookList.TextbooksBean book);
}
