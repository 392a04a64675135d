/*
 * Abstract request for the current subject's book list. The constructor sends it, and
 * BookListCallback answers through onError or onSuccess.
 */
package app.net.request;

import android.content.Context;

import app.config.AppConfig;
import app.network.api.TextbookApi;

import com.velvalix.frame.diandu.bean.BookList;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BookListRequest {
    String tag = "request_BookList";

    public BookListRequest(Context context, String userId) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(UrlBuilder.baseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();

        TextbookApi api = retrofit.create(TextbookApi.class);

        Call<JsonObject> call;
        // Offline mode calls getBookList with the subject plus UrlBuilder.versionSuffix as its
        // first argument, so subject "abc" gives "abc_3_5". Otherwise getBookListByKey gets the
        // plain subject twice.
        if (AppConfig.isOffline) {
            call = api.getBookList(AppConfig.currentSubject + UrlBuilder.versionSuffix, AppConfig.currentSubject, userId);
        } else {
            call = api.getBookListByKey(AppConfig.currentSubject, AppConfig.currentSubject, userId);
        }
        call.enqueue(new BookListCallback(this));
    }

    public abstract void onError(int code, String error);

    public abstract void onSuccess(BookList bookList);
}
