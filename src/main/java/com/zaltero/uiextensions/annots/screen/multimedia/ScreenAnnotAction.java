/*
 * Applies one step of a media screen annotation edit, with a handler per mode number and values
 * taken from the MoreButton record given to the constructor. Mode 1 fills a newly created screen
 * from a full snapshot, including a rendition action for the media file and a poster image; mode 2
 * applies subject, border width, the record's rect and AnnotValues.now() from a
 * MultimediaDeleteAction; mode 3 passes the annotation to annot.i().b. Every successful mode marks
 * the document modified, and SDK exceptions are printed and give false.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.common.Image;
import com.zaltero.sdk.pdf.FileSpec;
import com.zaltero.sdk.pdf.Rendition;
import com.zaltero.sdk.pdf.actions.Action;
import com.zaltero.sdk.pdf.actions.RenditionAction;
import com.zaltero.sdk.pdf.annots.BorderInfo;
import com.zaltero.sdk.pdf.annots.Screen;
import com.zaltero.uiextensions.annots.common.BaseAnnotHandler;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.UiHelper;

import app.res.drawable.DrawableIds;
import app.res.drawable.ExtensionsManager;

import java.io.ByteArrayOutputStream;

public class ScreenAnnotAction extends BaseAnnotHandler {
    public ScreenAnnotAction(int mode, MoreButton annotHandler, Screen annot, PDFViewCtrl pdfViewCtrl) {
        this.mode = mode;
        this.annotHandler = annotHandler;
        this.annot = annot;
        this.pdfViewCtrl = pdfViewCtrl;
        // The poster loader takes the view's context and is only used when mode 1 must build a
        // poster from a non-audio file.
        posterLoader = new AnnotChangeHandler(this.pdfViewCtrl.getContext());
    }

    private AnnotChangeHandler posterLoader;

    @Override
    public boolean handleMode1() {
        if (annot == null || !(annot instanceof Screen)) {
            return false;
        }
        final Screen screen = (Screen) annot;
        MoreButton annotState = (MoreButton) annotHandler;
        try {
            // A title that fails isValidDate is not passed to the screen at all.
            if (annotHandler.title != null && AnnotValues.isValidDate(annotHandler.title)) {
                screen.a(annotHandler.title);
            }
            screen.b(annotHandler.name);
            screen.b(annotHandler.annotIndex);

            screen.a(annotState.contents);
            screen.a(annotHandler.subject);

            BorderInfo borderInfo = new BorderInfo();
            borderInfo.b(annotHandler.borderWidth);
            screen.a(borderInfo);

            RenditionAction action = new RenditionAction(Action.a(pdfViewCtrl.getDoc(), 16));
            action.b(0);
            action.a(screen);

            // The same fileName goes to the rendition twice and to the file spec, while filePath
            // goes only to the file spec.
            Rendition rendition = new Rendition(pdfViewCtrl.getDoc(), null);
            rendition.c(annotState.fileName);
            rendition.b(annotState.fileName);
            rendition.a(2);
            FileSpec fileSpec = new FileSpec(pdfViewCtrl.getDoc());
            fileSpec.c(annotState.fileName);
            fileSpec.a(annotState.filePath);
            rendition.a(fileSpec);
            rendition.a(annotState.mimeType);
            action.a(rendition, -1);
            screen.a(action);

            // A stored posterImage is used as is; otherwise the snapshot's posterBitmap is used
            // while still usable, else the audio_play drawable for audio types or whatever
            // posterLoader.load returns for the file path.
            if (annotState.posterImage == null) {
                Bitmap poster = annotState.posterBitmap;
                if (poster == null || poster.isRecycled()) {
                    // The audio test is a substring match, so "audio/mpeg" takes the drawable and
                    // "video/mp4" goes to the loader.
                    if (annotState.mimeType.contains("audio")) {
                        poster = BitmapFactory.decodeResource(pdfViewCtrl.getContext().getResources(), DrawableIds.audio_play);
                    } else {
                        poster = posterLoader.load(pdfViewCtrl, annotState.filePath);
                    }
                }
                // The poster is encoded as PNG bytes before being handed to the screen as an
                // Image.
                byte[] data = toPngBytes(poster);
                screen.a(new Image(data), 0, 0);
                // Recycling and clearing posterBitmap means a later run of this mode builds a new
                // poster instead of reusing a recycled one.
                poster.recycle();
                annotState.posterBitmap = null;
            } else {
                screen.a(annotState.posterImage);
            }
            screen.c(annotState.flags);
            screen.o();
            ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            // Only error code 10 adds the pdfViewCtrl.u() call; every SDK error still ends in
            // false.
            if (e.getLastError() == 10) {
                pdfViewCtrl.u();
            }
        }
        return false;
    }

    @Override
    public boolean handleMode3() {
        // Each mode refuses a missing or non-Screen annotation up front and returns false without
        // touching the document.
        if (annot == null || !(annot instanceof Screen)) {
            return false;
        }
        try {
            annot.i().b(annot);
            ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean handleMode2() {
        if (annot == null || !(annot instanceof Screen)) {
            return false;
        }
        Screen screen = (Screen) annot;
        try {
            screen.a(annotHandler.subject);
            BorderInfo borderInfo = new BorderInfo();
            borderInfo.b(annotHandler.borderWidth);
            screen.a(borderInfo);
            // Mode 2 needs the record to be a MultimediaDeleteAction, since its rect is read
            // through that cast and converted with UiHelper.toPdfRect.
            screen.a(UiHelper.toPdfRect(((MultimediaDeleteAction) annotHandler).rect));
            // The value is always AnnotValues.now(), regardless of the record's title.
            screen.a(AnnotValues.now());
            // o() is called after every value is set, in both mode 1 and mode 2.
            screen.o();
            ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).getDocumentManager().setDocModified(true);
            return true;
        } catch (com.zaltero.sdk.b_2 e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * compress writes into the in-memory stream; quality 100 has no effect on PNG, which is
     * lossless.
     */
    private static byte[] toPngBytes(Bitmap poster) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        poster.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }
}
