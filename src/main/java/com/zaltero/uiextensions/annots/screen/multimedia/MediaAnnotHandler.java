/*
 * Handles type 21 screen annotations. beginEdit fills the quick bar, offering delete only when the
 * document manager allows edits, and commitEdit unhooks and hides it. onTouchEvent records a press
 * in downPoint; on release it plays the annotation if the finger stayed within touch slop and
 * moves it otherwise. One MediaPlayer is shared by play and delete and released before each. move
 * and delete each fill an undo record and add it to the undo list only after that record's redo
 * reports success.
 */
package com.zaltero.uiextensions.annots.screen.multimedia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.FileSpec;
import com.zaltero.sdk.pdf.Rendition;
import com.zaltero.sdk.pdf.annots.Annot;
import com.zaltero.sdk.pdf.annots.Screen;
import com.zaltero.uiextensions.utils.AnnotHelper;
import com.zaltero.uiextensions.utils.AnnotValues;
import com.zaltero.uiextensions.utils.UiHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.annot.ToolHandler;
import app.res.drawable.controls.propertybar.QuickBar;

/**
 * The handler of a media screen annotation (one with a rendition action): a tap on it plays its
 * embedded file, copied to the attachment folder, a drag moves it and its quick bar deletes it
 * (item 2), both undoably.
 */
class MediaAnnotHandler implements ToolHandler {
    private final PDFViewCtrl pdfView;
    private final QuickBar quickBar;
    /**
     * Reused across edits and cleared on each beginEdit, so the delete item never outlives edit
     * rights.
     */
    private final ArrayList<Integer> items = new ArrayList<>();
    /**
     * Scaled touch slop in pixels for this device; a release closer than this to the press counts
     * as a tap.
     */
    private final int touchSlop;
    /**
     * At most one player exists; null when nothing plays.
     */
    private MediaPlayer player;
    /** Where the annotation was pressed (page view), or null. */
    private PointF downPoint;

    MediaAnnotHandler(Context context, PDFViewCtrl pdfView) {
        this.pdfView = pdfView;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        quickBar = new QuickBar(context, pdfView);
    }

    @Override
    public int getType() {
        return 21;
    }

    @Override
    public RectF getAnnotRect(Annot annot) {
        return UiHelper.fromPdfRect(annot.j());
    }

    @Override
    public void beginEdit(final Annot annot, boolean reRender) {
        items.clear();
        if (((ExtensionsManager) pdfView.getUIExtensionsManager()).getDocumentManager().canEdit())
            items.add(2);
        quickBar.setItems(items);
        // The listener captures this annot, so it is replaced on each beginEdit and cleared in
        // commitEdit.
        quickBar.setListener(item -> {
            if (item == 2)
                delete((Screen) annot);
        });
        RectF rect = getAnnotRect(annot);
        int pageIndex = annot.i().g();
        pdfView.d(rect, rect, pageIndex);
        pdfView.b(rect, rect, pageIndex);
        quickBar.show(rect);
    }

    @Override
    public void commitEdit(Annot annot, boolean reRender) {
        quickBar.setListener(null);
        quickBar.dismiss();
    }

    /**
     * A tap on the annotation plays it; a drag from it moves it. Every touch pressed on it is taken.
     */
    @Override
    public boolean onTouchEvent(int pageIndex, MotionEvent motionEvent, Annot annot) {
        PointF point = AnnotHelper.pageViewPoint(pdfView, pageIndex, motionEvent);
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF rect = getAnnotRect(annot);
                pdfView.d(rect, rect, pageIndex);
                // A press counts only on the annotation's own page and inside its rect; otherwise
                // the touch is not taken.
                downPoint = pageIndex == annot.i().g() && rect.contains(point.x, point.y) ? point : null;
                return downPoint != null;
            case MotionEvent.ACTION_MOVE:
                return downPoint != null;
            case MotionEvent.ACTION_UP:
                if (downPoint == null)
                    return false;
                float dx = point.x - downPoint.x;
                float dy = point.y - downPoint.y;
                // Cleared before acting, so a later up without a new down is not taken.
                downPoint = null;
                // Example: with a slop of 24 px, a release 10 px right and 20 px down gives hypot
                // 22.4, so it plays; 20 and 20 give 28.3, so it moves by that offset.
                if (Math.hypot(dx, dy) < touchSlop)
                    play((Screen) annot);
                else
                    move((Screen) annot, pageIndex, dx, dy);
                return true;
            default:
                // Cancel and any other action drop the press, so the next up is ignored.
                downPoint = null;
                return false;
        }
    }

    /**
     * Moves the annotation by dx, dy (page view) through its change record, kept for undo.
     */
    private void move(Screen screen, int pageIndex, float dx, float dy) {
        RectF rect = getAnnotRect(screen);
        pdfView.d(rect, rect, pageIndex);
        rect.offset(dx, dy);
        pdfView.c(rect, rect, pageIndex);
        MultimediaDeleteAction record = new MultimediaDeleteAction(pdfView);
        record.pageIndex = pageIndex;
        record.annotIndex = screen.l();
        record.rect = rect;
        // Read again from the annotation, still at its old place, so savedRect keeps the original
        // while rect holds the moved one.
        record.savedRect = getAnnotRect(screen);
        // Subject and border width fill both current and saved fields, so only the rect differs
        // between them.
        record.subject = record.savedSubject = screen.d();
        record.borderWidth = record.savedBorderWidth = screen.c().e();
        record.title = AnnotValues.now();
        // A failed redo leaves the undo list unchanged.
        if (record.redo())
            record.documentManager().addUndoItem(record);
    }

    @Override
    public void onDraw(int pageIndex, Canvas canvas) {
    }

    /**
     * The embedded media file of the annotation, written to the attachment folder (which the
     * module clears when unloaded).
     */
    private File export(Screen screen) {
        FileSpec fileSpec = screen.getAction().getRendition().getFileSpec();
        // Only the last segment of the embedded name is kept: a/b/clip.mp4 becomes
        // AttaTmp/clip.mp4, so annotations with the same base name share one path.
        File file = new File(Environment.getExternalStorageDirectory() + "/ZalteroSDK/AttaTmp/", new File(fileSpec.getFileName()).getName());
        file.getParentFile().mkdirs();
        fileSpec.exportToFile(file.getPath());
        return file;
    }

    private void play(Screen screen) {
        // Stops any earlier playback, so taps never stack players.
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(export(screen).getPath());
            player.prepare();
            // The player releases itself when playback ends, leaving player null for the next tap.
            player.setOnCompletionListener(mp -> release());
            player.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // A file that can't be set or prepared is logged and the half-built player released.
            release();
        }
    }

    /**
     * Removes the annotation through its delete record, which is kept for undo once it is gone.
     */
    private void delete(Screen screen) {
        release();
        Rendition rendition = screen.getAction().getRendition();
        final MultimediaAddAction record = new MultimediaAddAction(pdfView);
        record.pageIndex = screen.i().g();
        record.annotIndex = screen.l();
        record.name = screen.l();
        record.rect = getAnnotRect(screen);
        record.title = screen.h();
        record.contents = screen.d();
        record.borderWidth = screen.c().e();
        record.fileName = rendition.getFileSpec().getFileName();
        // Exported before removal, so the record keeps a path to the media once the annotation is
        // gone.
        record.filePath = export(screen).getPath();
        record.mimeType = rendition.getMimeType();
        record.flags = screen.s();
        // This redo takes a callback; the undo item is added only when it reports success.
        record.redo((event, success) -> {
            if (success)
                record.documentManager().addUndoItem(record);
        });
    }

    /**
     * Does nothing when no player exists; called before play and delete and on playback
     * completion.
     */
    void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
