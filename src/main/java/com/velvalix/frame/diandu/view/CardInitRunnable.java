/*
 * Posted by CardScaleHelper once the list is attached, so it runs after the RecyclerView has a
 * width. It reads that width and derives the card width, and the per-card scroll distance is set
 * equal to it. It then scrolls to the stored position and applies card scales. Example: 1080 px at
 * density 3 gives 1080 - 180 = 900 px.
 */
package com.velvalix.frame.diandu.view;

class CardInitRunnable implements Runnable{
    final CardScaleHelper scaleHelper;

    CardInitRunnable(CardScaleHelper scaleHelper){
        this.scaleHelper = scaleHelper;
    }
    @Override
    public void run() {
        scaleHelper.recyclerWidth = scaleHelper.recyclerView.getWidth();
        scaleHelper.itemWidth = scaleHelper.recyclerWidth - DisplayUtil.dpToPx(scaleHelper.context, ((scaleHelper.startPadding +scaleHelper.endPadding)*2));
        scaleHelper.itemSpacing = scaleHelper.itemWidth;
        scaleHelper.recyclerView.smoothScrollToPosition(scaleHelper.currentPosition);
        scaleHelper.updateItemScales();
    }
}
