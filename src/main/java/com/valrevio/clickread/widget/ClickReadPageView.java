/*
 * Lays out a page as three stacked children: the ImageView that PhotoViewAttacher zooms, an
 * OutlineContainer for the highlight, and centred load tips. loadPage resets the page state and
 * asks Glide for the image at its original size through BitmapTarget. The attacher's matrix and
 * tap callbacks go to MatrixChangeListener and TapListener, and ClickArea reports taps on track
 * areas through ClickAreaListener. getClickAreas turns each track's edge fractions into view
 * rectangles from the image bounds held in imageLeft to imageHeight.
 */
package com.valrevio.clickread.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.valrevio.clickread.R;

import app.reading.model.ReadPageDto;
import app.reading.model.TrackDto;

import java.util.ArrayList;
import java.util.List;

/**
 * A click-read page: the page image (zoomable), its tracks' areas to tap, the highlight of the
 * tapped one and the loading / retry tips.
 */
public class ClickReadPageView extends FrameLayout {
    ImageView imageView;
    OutlineContainer highlightView;
    YTLoadTipsView loadTipsView;
    PhotoViewAttacher attacher;
    ClickArea clickArea = new ClickArea(new ClickAreaListener(this));
    ClickReadCallback clickReadListener;
    ReadPageDto pageData;
    int pageIndex;
    RectF lastClickRect;
    /**
     * Bounds of the shown image in view pixels that getClickAreas reads; until they are set they
     * are 0, which makes every area empty.
     */
    int imageLeft, imageTop, imageWidth, imageHeight;

    public ClickReadPageView(Context context) {
        this(context, null);
    }

    public ClickReadPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // Child order sets drawing order, so the highlight outline is drawn over the image and the
        // tips on top of both.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        highlightView = new OutlineContainer(context);
        addView(highlightView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadTipsView = new YTLoadTipsView(context);
        loadTipsView.setOnClickListener(new PageViewClickListener(this));
        addView(loadTipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        attacher = new PhotoViewAttacher(imageView);
        attacher.setOnMatrixChangeListener(new MatrixChangeListener(this));
        attacher.setOnViewTapListener(new TapListener(this));
    }

    public void setClickReadListener(ClickReadCallback listener) {
        this.clickReadListener = listener;
    }

    public void loadPage(ReadPageDto page, int index) {
        pageData = page;
        pageIndex = index;
        // Cleared so a tapped rect from the previous page is not kept for the new one.
        lastClickRect = null;
        showLoading();
        Glide.with(getContext()).asBitmap().load(page.getImgUrl())
                .into(new BitmapTarget(this, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL));
    }

    void showLoading() {
        loadTipsView.showLoading();
    }

    void hideLoading() {
        loadTipsView.hide();
    }

    void showLoadFailed() {
        loadTipsView.showTips(getContext().getString(R.string.clickread_load_failed));
    }

    void onImageLoaded() {
        attacher.update();
    }

    void showHighlight(RectF area) {
        // OutlineContainer.moveTo takes top before left, unlike RectF, so the arguments are passed
        // in that order.
        highlightView.moveTo(area.top, area.left, area.right, area.bottom);
    }

    /**
     * Each track's area in view pixels: its distances from the image's edges are fractions of the
     * shown image's size.
     */
    List<RectF> getClickAreas(ReadPageDto page) {
        List<RectF> areas = new ArrayList<>();
        for (TrackDto track : page.getTracks()) {
            // Each of l, t, r and b is a fraction measured inward from its own edge. With the
            // image at left 100, top 0, size 800 by 600 and a track with l 0.1, t 0.2, r 0.5, b
            // 0.3, the area is left 180, top 120, right 500, bottom 420.
            areas.add(new RectF(imageLeft + track.getL() * imageWidth, imageTop + track.getT() * imageHeight,
                    imageLeft + imageWidth - track.getR() * imageWidth, imageTop + imageHeight - track.getB() * imageHeight));
        }
        return areas;
    }
}
