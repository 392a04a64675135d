/*
 * Turns a media file path into a poster bitmap. A MediaMetadataRetriever is asked for the frame at
 * time 0, and a 64 by 64 dark grey bitmap replaces any missing frame.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * Loads the poster of a video: its first frame, or a plain dark image when the file gives none.
 */
class AnnotChangeHandler {
    private final Context context;

    AnnotChangeHandler(Context context) {
        this.context = context;
    }

    Bitmap load(PDFViewCtrl pdfViewCtrl, String path) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws a RuntimeException for a path it can't open; that lands in the
            // catch with frame still null.
            retriever.setDataSource(path);
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Release runs in finally, so the retriever is freed whether or not extraction failed,
            // and its own failure is only logged.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null covers both a thrown error and a file with no frame to return, so callers always
        // get a non-null bitmap.
        if (frame == null) {
            frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
        }
        return frame;
    }
}
