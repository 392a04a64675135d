package app.download;

import app.callback2.LoadCallback;
import d.l.b.z;
import m.b_2;
import m.d_2;
import m.v;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the raw JSON to onResult when errcode is 110, and otherwise the errcode and errmsg.
 */
class ResponseCallback implements d_2<z> {

    final ReaderSdkManager owner;
    final LoadCallback listener;

    ResponseCallback(ReaderSdkManager owner, LoadCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void a(b_2<z> call2, v<z> response2) {
        try {
            // Only JSONException is caught here. It is reported as 914.
            String json = response2.a().toString();
            JSONObject jsonObject = new JSONObject(json);
            int errcode = jsonObject.optInt("errcode");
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
    public void a(b_2<z> call2, Throwable th) {
        // Transport failure is reported as 913.
        this.listener.onPageLoaded(913, th.getMessage());
    }
}
