/*
 * A click retries the load: with page data present it shows loading and reloads the same data and
 * index; without data it does nothing.
 */
package com.valrevio.clickread.widget;

import android.view.View;

class PageViewClickListener implements View.OnClickListener {
    final ClickReadPageView pageView;

    PageViewClickListener(ClickReadPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onClick(View v) {
        if (pageView.pageData != null) {
            pageView.showLoading();
            pageView.loadPage(pageView.pageData, pageView.pageIndex);
        }
    }
}
