/*
 * Parses a Retrofit book-info reply with CatalogParser and reports a ReadingResult to the
 * listener, with 110 meaning success. Any exception, including one from a missing body, is
 * reported as 917, and so is a transport failure.
 */
package app.download;

import app.callback2.LoadCallback;
import app.net.request.CatalogParser;
import com.velvalix.frame.diandu.bean.ReadingResult;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BookInfoCallback implements Callback<JsonObject> {

    final ReaderSdkManager owner;
    final LoadCallback listener;

    BookInfoCallback(ReaderSdkManager owner, LoadCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<JsonObject> call2, Response<JsonObject> response2) {
        try {
            ReadingResult readingResult = CatalogParser.parseBookJson(response2.body().toString());
            // The parsed result's score carries the status code and its audio path carries the
            // message. With 110 the whole result goes to onResult.
            int errcode = readingResult.getScore();
            String errmsg = readingResult.getAudioPath();
            if(110 == errcode){
                this.listener.onResult(readingResult);
            }else{
                this.listener.onPageLoaded(errcode, errmsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onPageLoaded(917, e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call2, Throwable th) {
        this.listener.onPageLoaded(917, th.getMessage());
    }
}
