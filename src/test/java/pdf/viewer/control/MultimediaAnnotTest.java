/*
 * Adds sound or video files to a one-page book with the media tools and checks the resulting
 * Screen annotation, as written out and loaded with PDFBox. The tests cover its rendition's
 * content type and embedded bytes, playback on tap, deletion, dragging, the continuous mode, and
 * undo and redo of each. addFile writes the file to external storage, makes the tool current, taps
 * at (300, 400) and picks the file in the dialog that opens. The other tests start from the point
 * it returns.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.PointF;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.controls.toolbar.ToolItemTags;
import app.reader.ReaderBook;
import app.res.drawable.AnnotModule;

@RunWith(RobolectricTestRunner.class)
public class MultimediaAnnotTest extends HostedReader {
    /**
     * Unlike the inherited touch, this overload dispatches the point as given, with no d or b
     * calls first, so taps can reuse the point that addFile already passed through them.
     */
    private void touch(int action, PointF point) {
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point.x, point.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * These bytes are written into every added file, and the tests compare the embedded and
     * extracted copies with them.
     */
    private static final byte[] SONG = {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0};

    /** Adds song.mp3 with the audio tool, see addFile. */
    private PointF addSong(boolean continuous) throws Exception {
        return addFile("song.mp3", "Audio Tool", continuous);
    }

    /**
     * Opens a one-page book and adds a file of that name (the song's bytes) with a media tool (its
     * continuous item clicked first if asked) at the point it returns.
     */
    private PointF addFile(String name, String tool, boolean continuous) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(SONG);
        }
        openReader("media.pdf", doc -> doc.addPage(new PDPage(PDRectangle.A4)));

        // The tool is made current directly rather than through a toolbar item.
        manager.setCurrentToolHandler(manager.getTool(tool));
        if (continuous) {
            ReaderBook.waitClick();
            // The continuous item is clicked before the tap, so the tool stays current after the
            // file is added.
            manager.getRootView().findViewWithTag(ToolItemTags.CONTINUOUS).performClick();
        }
        PointF point = new PointF(300, 400);
        // d and b receive the same point object that is returned, and later taps reuse that object
        // without calling them again.
        reader.viewCtrl.d(point, point, 0);
        reader.viewCtrl.b(point, point, 0);
        touch(MotionEvent.ACTION_DOWN, point);
        touch(MotionEvent.ACTION_UP, point);
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> rows = new ArrayList<>();
        // Rows are matched by the file name as visible text, and the first match is picked.
        picker.getWindow().getDecorView().findViewsWithText(rows, name, View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        // The tag is the Long 4L, and findViewWithTag compares with equals, so a view tagged with
        // the Integer 4 would not match.
        picker.getWindow().getDecorView().findViewWithTag(4L).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return point;
    }

    @Test
    public void anAudioFilePickedWithTheAudioToolIsAScreenAnnotationThatUndoRemovesAndRedoBringsBack() throws Exception {
        addSong(false);

        List<PDAnnotation> annots = saved();
        assertEquals(1, annots.size());
        assertEquals("Screen", annots.get(0).getSubtype());
        String name = annots.get(0).getAnnotationName();
        try (PDDocument doc = Loader.loadPDF(new File(activity.getCacheDir(), "saved.pdf"))) {
            // The clip is reached by standard PDF keys: the annotation's action A, its rendition
            // R, and that rendition's media clip C. In the clip, CT names the content type and D
            // is the file specification holding the embedded data.
            COSDictionary clip = doc.getPage(0).getAnnotations().get(0).getCOSObject().getCOSDictionary(COSName.A)
                    .getCOSDictionary(COSName.R).getCOSDictionary(COSName.C);
            assertEquals("audio/mpeg", clip.getString(COSName.getPDFName("CT")));
            assertArrayEquals(SONG, new PDComplexFileSpecification(clip.getCOSDictionary(COSName.D)).getEmbeddedFile().toByteArray());
        }
        AnnotModule documentManager = manager.getDocumentManager();
        assertTrue(documentManager.undo());
        shadowOf(Looper.getMainLooper()).idle();
        // Undo removes the Screen annotation entirely, and redo must bring it back with the same
        // name, not a new one.
        assertEquals(0, saved().size());
        assertTrue(documentManager.redo());
        shadowOf(Looper.getMainLooper()).idle();
        annots = saved();
        assertEquals(1, annots.size());
        assertEquals("Screen", annots.get(0).getSubtype());
        assertEquals(name, annots.get(0).getAnnotationName());
    }

    @Test
    public void anAviFileIsTakenByTheVideoToolWithItsListedType() throws Exception {
        addFile("clip.avi", "Video Tool", false);

        assertEquals(1, saved().size());
        try (PDDocument doc = Loader.loadPDF(new File(activity.getCacheDir(), "saved.pdf"))) {
            COSDictionary clip = doc.getPage(0).getAnnotations().get(0).getCOSObject().getCOSDictionary(COSName.A)
                    .getCOSDictionary(COSName.R).getCOSDictionary(COSName.C);
            assertEquals("video/x-msvideo", clip.getString(COSName.getPDFName("CT")));
        }
    }

    @Test
    public void aTappedMediaScreenPlaysItsFileAndItsQuickBarDeletesItUndoably() throws Exception {
        PointF point = addSong(false);
        String name = saved().get(0).getAnnotationName();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every data source is given 1000 ms of media and no preparation delay, so the shadow
        // player has media info for whichever file the reader plays. The create listener collects
        // each player's shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        touch(MotionEvent.ACTION_DOWN, point);
        touch(MotionEvent.ACTION_UP, point);
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Playback goes through an extracted copy at a fixed path under external storage, which
        // must hold the same bytes that were embedded.
        File played = new File(Environment.getExternalStorageDirectory(), "ZalteroSDK/AttaTmp/song.mp3");
        assertEquals(DataSource.toDataSource(played.getPath()), players.get(0).getDataSource());
        assertArrayEquals(SONG, Files.readAllBytes(played.toPath()));

        manager.getRootView().findViewWithTag(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the screen while it plays moves its player to END, the released state.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(0, saved().size());
        AnnotModule documentManager = manager.getDocumentManager();
        assertTrue(documentManager.undo());
        shadowOf(Looper.getMainLooper()).idle();
        List<PDAnnotation> annots = saved();
        assertEquals(1, annots.size());
        assertEquals(name, annots.get(0).getAnnotationName());
        assertTrue(documentManager.redo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, saved().size());
    }

    @Test
    public void withItsContinuousItemOnTheAudioToolStaysAfterAFileUntilItsCloseItem() throws Exception {
        addSong(true);
        assertEquals(1, saved().size());
        assertSame(manager.getTool("Audio Tool"), manager.getCurrentToolHandler());
        // In continuous mode one file does not end the tool; the OK item does.
        manager.getRootView().findViewWithTag(ToolItemTags.OK).performClick();
        assertNull(manager.getCurrentToolHandler());
    }

    @Test
    public void aDraggedMediaScreenMovesAndUndoPutsItBack() throws Exception {
        PointF point = addSong(false);
        float left = saved().get(0).getRectangle().getLowerLeftX();
        PointF to = new PointF(point.x + 100, point.y);
        touch(MotionEvent.ACTION_DOWN, point);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
        float moved = saved().get(0).getRectangle().getLowerLeftX();
        // The drag moves 100 units right, but the check only asks for more than 10 units of
        // movement in the saved rectangle.
        assertTrue(moved > left + 10);

        AnnotModule documentManager = manager.getDocumentManager();
        assertTrue(documentManager.undo());
        shadowOf(Looper.getMainLooper()).idle();
        // Undo and redo must land on the exact recorded positions, within 0.01.
        assertEquals(left, saved().get(0).getRectangle().getLowerLeftX(), 0.01);
        assertTrue(documentManager.redo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(moved, saved().get(0).getRectangle().getLowerLeftX(), 0.01);
    }
}
