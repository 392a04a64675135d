package com.zaltero.uiextensions.annots.screen.multimedia;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.Image;

import app.annot.AnnotToolBase;

/**
 * The values of a screen annotation an undo record writes back: its page, rect, media file and
 * poster, and the rect, subject and border width it had before a change.
 */
abstract class MoreButton extends AnnotToolBase {
    final PDFViewCtrl pdfViewCtrl;
    int pageIndex;
    RectF rect;
    String contents;
    String fileName;
    String filePath;
    String mimeType;
    Image posterImage;
    Bitmap posterBitmap;
    int flags;
    RectF savedRect;
    String savedSubject;
    float savedBorderWidth;

    MoreButton(PDFViewCtrl pdfViewCtrl) {
        this.pdfViewCtrl = pdfViewCtrl;
    }
}
