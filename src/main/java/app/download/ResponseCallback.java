/*
 * Checks a Retrofit reply's errcode and passes the raw JSON string to onResult when it is 110.
 * Other codes go to onPageLoaded with errmsg, and transport failures are reported as 913.
 */
package app.download;

import app.callback2.LoadCallback;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseCallback implements Callback<JsonObject> {

    final ReaderSdkManager owner;
    final LoadCallback listener;

    ResponseCallback(ReaderSdkManager owner, LoadCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<JsonObject> call2, Response<JsonObject> response2) {
        try {
            // A missing body is reported as 911, as in AuthResponseCallback. Only JSONException is
            // caught here. It is reported as 914.
            JsonObject body = response2.body();
            if (body == null) {
                this.listener.onPageLoaded(911, "无返回信息");
                return;
            }
            String json = body.toString();
            JSONObject jsonObject = new JSONObject(json);
            // A missing errcode reads as 0, which then goes to onPageLoaded as code 0.
            int errcode = jsonObject.optInt("errcode");
            // getString throws JSONException when errmsg is absent, so such a reply is reported as
            // 914 even when errcode is 110.
            String errmsg = jsonObject.getString("errmsg");
            if (110 == errcode) {
                this.listener.onResult(json);
            } else {
                this.listener.onPageLoaded(errcode, errmsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.listener.onPageLoaded(914, e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call2, Throwable th) {
        this.listener.onPageLoaded(913, th.getMessage());
    }
}
