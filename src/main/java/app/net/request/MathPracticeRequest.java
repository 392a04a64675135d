package app.net.request;

import android.content.Context;

import app.config.AppConfig;
import app.network.api.TextbookApi;

import com.velvalix.frame.diandu.bean.Section;

import d.l.b.z;

import java.util.List;

import m.b_2;
import m.x;

/**
 * Constructing one sends the practice request at once. The subclass gets a non-empty section list
 * or an error code.
 */
public abstract class MathPracticeRequest {
    String tag = "MathPracticeRequest";

    public MathPracticeRequest(Context context, String bookId, String userId) {
        x.a_2 builder = new x.a_2();
        builder.a(UrlBuilder.baseUrl());
        builder.a(m.a.a.a_2.a());
        x retrofit = builder.a();
        TextbookApi api = retrofit.a(TextbookApi.class);
        // The subject is read from AppConfig when the request is built.
        b_2<z> call = api.getPractice(userId, AppConfig.currentSubject, bookId);
        call.a(new MathPracticeCallback(this));
    }
    public abstract void onError(int code, String error);

    public abstract void onSuccess(List<Section> sections);
}
