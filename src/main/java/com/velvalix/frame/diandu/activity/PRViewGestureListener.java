/*
 * Page gesture listener for PdfViewBaseActivity that logs double taps and single taps. Only a
 * confirmed single tap acts, by calling onLoadState(false) on the activity.
 */
package com.velvalix.frame.diandu.activity;

import android.view.MotionEvent;
import app.log.Logger2;
import app.reader.sdk.pdf.api.PageEventListener;

class PRViewGestureListener implements PageEventListener
{
    final PdfViewBaseActivity activity;

    PRViewGestureListener(PdfViewBaseActivity pdfViewBaseActivity)
    {
        activity = pdfViewBaseActivity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent)
    {
        Logger2.warn("PRViewBaseActivity", "onDoubleTap");
        // Returning false reports the event as not consumed, here and in both other handlers.
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionevent)
    {
        Logger2.warn("PRViewBaseActivity", "onDoubleTapEvent");
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionevent)
    {
        Logger2.warn("PRViewBaseActivity", "onSingleTapConfirmed");
        activity.onLoadState(false);
        return false;
    }
}
