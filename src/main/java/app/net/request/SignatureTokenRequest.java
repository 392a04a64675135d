/*
 * Token step for a UrlRequest. Once TokenRequest has the token, remark is passed to
 * owner.sendRequest together with the context, file name and callback tag. A token failure reaches
 * owner.onFailure with the error code as text.
 */
package app.net.request;

import android.content.Context;

import com.velvalix.frame.diandu.bean.PlayRecord;

class SignatureTokenRequest extends TokenRequest {
    final UrlRequest owner;
    final Context context;
    final String fileName;

    /**
     * Passed on unchanged to sendRequest.
     */
    final String callbackTag;

    SignatureTokenRequest(UrlRequest owner, Context tokenContext, String userId, Context context, String fileName, String callbackTag) {
        super(tokenContext, userId);
        this.owner = owner;
        this.context = context;
        this.fileName = fileName;
        this.callbackTag = callbackTag;
    }

    @Override
    public void onError(int code, String error) {
        this.owner.onFailure( "" + code, "获取签名失败");
    }

    @Override
    public void onSuccess(PlayRecord data) {
        this.owner.sendRequest(this.context, this.fileName, data.remark, this.callbackTag);
    }
}
