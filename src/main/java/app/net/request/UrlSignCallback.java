/*
 * OkHttp callback for the signature request made by UrlLoader.fetchSignedUrl. It reads the body as
 * JSON, takes url_signature, and hands either the URL or an error with code 999 back to the owner.
 * Every result goes through postSuccess or postError, so the LoadCallback runs on the main thread
 * even though OkHttp calls back on a worker thread.
 */
package app.net.request;

import app.callback2.LoadCallback;
import app.log.Logger2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

class UrlSignCallback implements Callback {
    final UrlLoader owner;

    final LoadCallback callback;

    UrlSignCallback(UrlLoader owner, LoadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.owner.postError( 999, "获取签名下载地址失败", this.callback);
        Logger2.warn(UrlLoader.tag, "获取签名下载地址失败");
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A missing body or unparsable JSON reports 999. An absent url_signature also reports
            // 999.
            JSONObject json = new JSONObject(response.body().string());
            String url = json.optString("url_signature");
            // An empty string also comes back when the field is present but empty.
            if (url.isEmpty()) {
                this.owner.postError( 999, "获取签名下载地址失败", this.callback);
                Logger2.warn(UrlLoader.tag, "获取签名下载地址失败");
                return;
            }
            Logger2.warn(UrlLoader.tag, "获取下载地址成功" + url.toString());
            owner.postSuccess( url, this.callback);
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.postError( 999, "获取签名解析失败", this.callback);
        }
    }
}
