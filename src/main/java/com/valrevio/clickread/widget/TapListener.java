/*
 * Passes each view tap, in view coordinates, to the page's click area through handleTap.
 */
package com.valrevio.clickread.widget;

import android.view.View;

class TapListener implements PhotoViewAttacher.OnViewTapListener {
    final ClickReadPageView pageView;

    TapListener(ClickReadPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onTap(View photoView, float x, float y) {
        pageView.clickArea.handleTap(x, y);
    }
}
