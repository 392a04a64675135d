/*
 * Token step of UrlLoader.loadUrl. Once TokenRequest succeeds, the token in remark is used to
 * fetch the signed URL for the stored path. Any token error becomes code 999, posted to the
 * LoadCallback on the main thread.
 */
package app.net.request;

import android.content.Context;

import app.callback2.LoadCallback;

import com.velvalix.frame.diandu.bean.PlayRecord;

class UrlTokenRequest extends TokenRequest {
    final UrlLoader owner;
    /**
     * User id for the signature URL, kept separately from the one passed to TokenRequest.
     */
    final String userId;
    final String url;

    final LoadCallback callback;

    UrlTokenRequest(UrlLoader owner, Context context, String tokenUserId, String userId, String url, LoadCallback urlCallback) {
        super(context, tokenUserId);
        this.owner = owner;
        this.userId = userId;
        this.url = url;
        this.callback = urlCallback;
    }

    @Override
    public void onError(int code, String error) {
        // 获取token失败
        this.owner.postError( 999, "获取签名失败", this.callback);
    }

    @Override
    public void onSuccess(PlayRecord data) {
        this.owner.fetchSignedUrl(this.userId, data.remark, this.url, this.callback);
    }
}
