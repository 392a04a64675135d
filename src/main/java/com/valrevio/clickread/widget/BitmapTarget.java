/*
 * Receives a page bitmap from a Glide request and hands it to the owning page view. On success it
 * hides loading, shows the image and signals the load; on failure it shows the failed state.
 */
package com.valrevio.clickread.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

class BitmapTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    final ClickReadPageView pageView;

    /**
     * The two ints go to CustomTarget as the requested width and height.
     */
    BitmapTarget(ClickReadPageView pageView, int newWidth, int i) {
        super(newWidth, i);
        this.pageView = pageView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        pageView.hideLoading();
        pageView.imageView.setImageBitmap(bitmap);
        // Called only after the bitmap is set, so the image view already holds the new page.
        pageView.onImageLoaded();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        pageView.showLoadFailed();
    }
}
