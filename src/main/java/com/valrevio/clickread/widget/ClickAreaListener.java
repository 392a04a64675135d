/*
 * Turns taps on a page's click areas into callback events. A tap on the stored last rectangle
 * counts as a repeat. Any other area becomes the new last click and selects its track by index.
 * Both paths redraw the highlight.
 */
package com.valrevio.clickread.widget;

import android.graphics.RectF;

class ClickAreaListener implements ClickArea.OnClickAreaListener {
    final ClickReadPageView pageView;

    ClickAreaListener(ClickReadPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onClickArea(int areaIndex, RectF area) {
        // Rectangles are compared edge by edge, not by reference, so a rebuilt RectF with the same
        // bounds still counts as a repeat.
        if (pageView.lastClickRect != null && pageView.lastClickRect.left == area.left && pageView.lastClickRect.right == area.right && area.top == pageView.lastClickRect.top && area.bottom == pageView.lastClickRect.bottom) {
            // same area clicked again
            if (pageView.clickReadListener != null && areaIndex < pageView.pageData.getTracks().size()) {
                pageView.clickReadListener.onRepeatClick();
                pageView.showHighlight(pageView.lastClickRect);
            }
        } else {
            // Stored before the track check, so the next tap here is a repeat even when no track
            // matched.
            pageView.lastClickRect = area;
            pageView.showHighlight(area);
            if (pageView.clickReadListener != null && areaIndex < pageView.pageData.getTracks().size()) {
                pageView.clickReadListener.onTrackClick(pageView.pageData.getTracks().get(areaIndex));
            }
        }
    }

    @Override
    public void onClickAreaCleared() {
        if (pageView.clickReadListener != null) {
            pageView.clickReadListener.onClickCleared();
        }
    }
}
