/*
 * Abstract request for a book's practice sections. The constructor builds a Retrofit client on
 * UrlBuilder.baseUrl(), calls getPractice with the user, the current subject and the book id, and
 * enqueues it. MathPracticeCallback sends a non-empty Section list to onSuccess, or a code and
 * message to onError.
 */
package app.net.request;

import android.content.Context;

import app.config.AppConfig;
import app.network.api.TextbookApi;

import com.velvalix.frame.diandu.bean.Section;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MathPracticeRequest {
    String tag = "MathPracticeRequest";

    public MathPracticeRequest(Context context, String bookId, String userId) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(UrlBuilder.baseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        TextbookApi api = retrofit.create(TextbookApi.class);
        Call<JsonObject> call = api.getPractice(userId, AppConfig.currentSubject, bookId);
        call.enqueue(new MathPracticeCallback(this));
    }
    public abstract void onError(int code, String error);

    public abstract void onSuccess(List<Section> sections);
}
