/*
 * Abstract request for one textbook. The constructor builds a Retrofit client on
 * UrlBuilder.baseUrl(), calls getBook with the user, the current subject and the book id, and
 * enqueues the call at once. BookItemCallback later calls the subclass's onError or onSuccess.
 */
package app.net.request;

import app.config.AppConfig;
import app.network.api.TextbookApi;

import com.velvalix.frame.diandu.bean.BookList;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BookItemRequest {
    /**
     * Log tag read by BookItemCallback.
     */
    String tag = "request_BookItem";

    public BookItemRequest(String bookId, String userId) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(UrlBuilder.baseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();

        TextbookApi api = retrofit.create(TextbookApi.class);

        Call<JsonObject> call = api.getBook(userId, AppConfig.currentSubject, bookId);
        call.enqueue(new BookItemCallback(this));
    }
    public abstract void onError(int code, String error);

    public abstract void onSuccess(BookList.TextbooksBean book);
}
