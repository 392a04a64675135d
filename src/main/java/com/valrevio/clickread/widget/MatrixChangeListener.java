/*
 * Keeps the page's click areas and highlight aligned with the image's on-screen rectangle. Each
 * matrix change stores the integer position and size on the page view. It then rebuilds the click
 * areas when tracks exist and moves the highlight to the current area.
 */
package com.valrevio.clickread.widget;

import android.graphics.RectF;

class MatrixChangeListener implements PhotoViewAttacher.OnMatrixChangedListener {
    final ClickReadPageView pageView;

    MatrixChangeListener(ClickReadPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onMatrixChanged(RectF rect) {
        // Casts truncate toward zero; left 10.7 and right 410.2 give imageLeft 10 and width (int)
        // 399.5 = 399.
        pageView.imageLeft = (int) rect.left;
        pageView.imageTop = (int) rect.top;
        pageView.imageWidth = (int) (rect.right - rect.left);
        pageView.imageHeight = (int) (rect.bottom - rect.top);
        if (pageView.pageData.getTracks() != null) {
            pageView.clickArea.setAreas(pageView.getClickAreas(pageView.pageData));
        }
        if (pageView.clickArea.getCurClickArea() != null) {
            // The running highlight animation is stopped first; note moveTo takes top, left,
            // right, bottom in that order.
            pageView.highlightView.clearAnimation();
            pageView.highlightView.moveTo(pageView.clickArea.getCurClickArea().top, pageView.clickArea.getCurClickArea().left, pageView.clickArea.getCurClickArea().right, pageView.clickArea.getCurClickArea().bottom);
        }
    }
}
