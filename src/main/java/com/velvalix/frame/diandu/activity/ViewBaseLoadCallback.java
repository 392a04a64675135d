/*
 * Handles the request for the PDF's online address. On success it stores fileName under the app
 * version key, sets the returned url on the activity's document and asks PlayerHost to open it. On
 * failure it shows a retry message whose button reloads the same fileName.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Context;

import app.log.Logger2;
import app.config.AppConfig;
import app.net.request.UrlRequest;
import reader.sdk.core.pdf.PlayerHost;
import com.velvalix.frame.diandu.utils.PrefsUtil;

class ViewBaseLoadCallback extends UrlRequest {
    final PdfViewBaseActivity activity;
    final String fileName;

    ViewBaseLoadCallback(PdfViewBaseActivity activity, Context context, String bookId, String token, String fileName) {
        super(context, bookId, token);
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(String response) {
        PrefsUtil.putMtString(activity, AppConfig.appVersion, fileName);
        Logger2.warn("PRViewBaseActivity", "在线加载pdf" + response.toString());
        // The returned url must be set on the document before PlayerHost opens it.
        activity.pdfDocument.setUrl(response);
        PlayerHost.getInstance().openDocument(activity.pdfDocument);
    }

    @Override
    public void onFailure(String code, String msg) {
        Logger2.warn("PRViewBaseActivity", "获取加载地址失败");
        // The retry listener keeps this callback so it can reuse fileName when clicked.
        activity.loadingView.showMessageWithRetry("在线加载失败", new ViewBaseRetryListener(ViewBaseLoadCallback.this));
    }
}
