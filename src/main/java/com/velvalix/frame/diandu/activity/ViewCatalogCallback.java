/*
 * Response handler for a MathPracticeRequest. On success the sections become the shared
 * AppConfig.catalogList and, if showAfterLoad is set and the list is non-empty, the catalog is
 * shown; errors are ignored.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Context;

import com.velvalix.frame.diandu.bean.Section;

import java.util.List;

import app.log.Logger2;
import app.config.AppConfig;
import app.net.request.MathPracticeRequest;

class ViewCatalogCallback extends MathPracticeRequest {
    final boolean showAfterLoad;
    final PRViewActivity activity;

    ViewCatalogCallback(PRViewActivity pRViewActivity, Context context, String str, String str2, boolean z) {
        super(context, str, str2);
        this.activity = pRViewActivity;
        this.showAfterLoad = z;
    }

    @Override
    public void onSuccess(List<Section> list) {
        Logger2.warn("PRViewActivity", "chengg");
        AppConfig.catalogList = list;
        if (this.showAfterLoad && list != null && list.size() != 0) {
            // showAfterLoad is always true when this line is reached, so showCatalog always
            // receives true.
            this.activity.showCatalog(this.showAfterLoad);
        }
    }

    @Override
    public void onError(int i, String str) {
    }
}
