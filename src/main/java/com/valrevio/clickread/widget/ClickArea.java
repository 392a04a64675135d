package com.valrevio.clickread.widget;

import android.graphics.RectF;

import java.util.List;

/**
 * The tappable areas of a page, in view pixels. A tap inside one reports it and makes it the
 * current area; a tap outside all of them clears it.
 */
public class ClickArea {
    private final OnClickAreaListener listener;
    private List<RectF> areas;
    private int curIndex = -1;

    public ClickArea(OnClickAreaListener listener) {
        this.listener = listener;
    }

    public void setAreas(List<RectF> areas) {
        this.areas = areas;
    }

    public RectF getCurClickArea() {
        return areas != null && curIndex >= 0 && curIndex < areas.size() ? areas.get(curIndex) : null;
    }

    public void handleTap(float x, float y) {
        if (areas != null) {
            for (int i = 0; i < areas.size(); i++) {
                if (areas.get(i).contains(x, y)) {
                    curIndex = i;
                    listener.onClickArea(i, areas.get(i));
                    return;
                }
            }
        }
        curIndex = -1;
        listener.onClickAreaCleared();
    }

    public interface OnClickAreaListener {
        void onClickArea(int index, RectF area);

        void onClickAreaCleared();
    }
}
