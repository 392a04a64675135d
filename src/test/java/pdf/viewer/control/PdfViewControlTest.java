/*
 * Exercises the reader control under Robolectric: opening books, pages, passwords, downloads,
 * layout, pinch zoom, annotation selection, modules, tools, click-read regions and undo. Each test
 * gets the control from the PlayerHost singleton through openReader, which also installs a
 * document listener. That listener and most helper classes append strings to events, so most tests
 * compare the whole ordered log with one string. makeBook writes books with PDFBox into the cache
 * directory, they are opened through a DocRequest, and the main looper is idled after each open so
 * its posted callbacks run.
 */
package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.velvalix.frame.diandu.utils.Md5Util;
import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationHighlight;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.annot.AnnotToolBase;
import app.download.ResourceIds;
import app.reader.core.model.event.AnnotEvent;
import app.reader.sdk.pdf.api.ErrorListener;
import app.reader.sdk.pdf.api.ViewListener;
import app.reader.sdk.pdf.model.DocRequest;
import app.reader.ui.annots.AnnotEventListener;
import app.res.drawable.AnnotModule;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.ResourceIds2;
import app.res.drawable.ViewerTouchListener;
import app.res.drawable.Module;
import app.ui.ext.config.AnnotConfig;
import reader.sdk.core.pdf.PlayerHost;
import standin.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PdfViewControlTest {
    /**
     * JUnit builds a new instance for each test, so the log starts empty in each; entries appear
     * in call order.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void closeReader() {
        if (PlayerHost.getInstance().getReader() != null)
            PlayerHost.getInstance().getReader().close();
    }

    /** A book of pageCount pages; page 1 has a highlight whose contents name a resource. */
    private File makeBook(String name, int pageCount, String userPassword) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pageCount; i++)
                doc.addPage(new PDPage(PDRectangle.A4));
            PDAnnotationHighlight highlight = new PDAnnotationHighlight();
            highlight.setRectangle(new PDRectangle(100, 500, 200, 20));
            highlight.setContents("resid=42");
            doc.getPage(1).getAnnotations().add(highlight);
            if (userPassword != null)
                doc.protect(new StandardProtectionPolicy("owner", userPassword, new AccessPermission()));
            doc.save(file);
        }
        return file;
    }

    private PdfViewControl openReader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        AnnotConfig config = new AnnotConfig(activity.getResources().openRawResource(ResourceIds.uiextensions_config));
        PlayerHost.getInstance().init(activity, container, false, config);
        // Opening is not logged. An error logs error, a successful open logs opened with its page
        // count, and a close logs closed.
        PlayerHost.getInstance().setDocumentListener(new ErrorListener() {
            @Override
            public void onDocOpening(DocRequest request) {
            }

            @Override
            public void onError(DocRequest request, String msg) {
                events.add("error");
            }

            @Override
            public void onDocOpened(DocRequest request) {
                events.add("opened " + request.getPageCount());
            }

            @Override
            public void onDocClosed(DocRequest request) {
                events.add("closed");
            }
        });
        return PlayerHost.getInstance().getReader();
    }

    private DocRequest request(File file, String password) {
        DocRequest request = new DocRequest();
        request.setFilePath(file.getPath());
        request.setPassword(password);
        return request;
    }

    @Test
    public void opensABookInTheActivityAndGoesToAPageTellingTheViewListener() throws Exception {
        PdfViewControl reader = openReader();
        reader.addViewListener(new PageChanges());

        // This test opens through the host, while later tests call the reader directly. The log
        // shows one three-page open, then a single page change from 0 to 2.
        PlayerHost.getInstance().openDocument(request(makeBook("book.pdf", 3, null), null));
        shadowOf(Looper.getMainLooper()).idle();
        reader.setCurrentPage(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[opened 3, page 0->2]", events.toString());
        assertEquals(2, reader.getCurrentPage());
        // The page view is expected to be the first child of the manager's content view.
        assertSame(reader.viewCtrl, ((ExtensionsManager) reader.viewCtrl.getUIExtensionsManager()).getContentView().getChildAt(0));
    }

    @Test
    public void aBookWithAPasswordOpensWithItFromTheRequestOrThePrompt() throws Exception {
        // The user password is the upper-case MD5 hex of 1234. A request with 4321 fails: it logs
        // error, page 1 reports no annotations and a prompt shows, and typing the hashed form
        // there opens the book. The test expects the plain 1234 in a later request to open the
        // book too.
        File book = makeBook("locked.pdf", 2, Md5Util.md5("1234").toUpperCase());
        PdfViewControl reader = openReader();

        reader.openDocument(request(book, "4321"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, reader.getPageAnnots(1).size());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((EditText) prompt.findViewById(ResourceIds2.fx_dialog_edittext)).setText(Md5Util.md5("1234").toUpperCase());
        prompt.findViewById(ResourceIds2.fx_dialog_ok).performClick();
        assertFalse(prompt.isShowing());
        reader.openDocument(request(book, "1234"));
        shadowOf(Looper.getMainLooper()).idle();

        // The log records the failed request, the prompt's open, the close of that book when the
        // next request replaces it, and the second open.
        assertEquals("[error, opened 2, closed, opened 2]", events.toString());
        assertEquals(1, reader.getPageAnnots(1).size());
    }

    @Test
    public void aBookNotDownloadedYetIsFetchedFromItsUrlAndOpened() throws Exception {
        // A local content server serves the data directory, and the book is moved under its cdn
        // folder. The request's file path names a cache file that does not exist yet.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File data = new File(cache, "server");
        new File(data, "cdn").mkdirs();
        makeBook("served.pdf", 2, null).renameTo(new File(data, "cdn/book.pdf"));
        ContentServer server = new ContentServer(data);
        try {
            PdfViewControl reader = openReader();
            DocRequest request = request(new File(cache, "book.pdf"), null);
            request.setUrl(server.url() + "cdn.example/book.pdf");

            reader.openDocument(request);
            // The fetch finishes asynchronously, so the test polls up to 100 rounds of 50 ms
            // (about five seconds), idling the looper each round until the first event arrives.
            // The fetched file must then exist at the request's path.
            for (int i = 0; i < 100 && events.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("[opened 2]", events.toString());
            assertTrue(new File(cache, "book.pdf").isFile());
        } finally {
            server.stop();
        }
    }

    @Test
    public void cancellingThePasswordPromptLeavesTheBookClosed() throws Exception {
        File book = makeBook("locked2.pdf", 2, "secret");
        PdfViewControl reader = openReader();

        // With no password in the request, the prompt shows. Cancelling it leaves only the error
        // from the failed attempt and no document in the view control.
        reader.openDocument(request(book, null));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(ResourceIds2.fx_dialog_cancel).performClick();

        assertFalse(prompt.isShowing());
        assertEquals("[error]", events.toString());
        assertNull(reader.viewCtrl.getDoc());
    }

    @Test
    public void aBookFromMemoryLoadedAfterTheReaderClosedIsDroppedWithoutACrash() throws Exception {
        byte[] source = Files.readAllBytes(makeBook("memory.pdf", 2, null).toPath());
        // The anonymous request supplies the book's bytes through getDocSource, with no file path
        // set.
        DocRequest request = new DocRequest() {
            @Override
            public byte[] getDocSource() {
                return source;
            }
        };
        PdfViewControl reader = openReader();
        // The reader is closed before the open task runs. Running the task directly on the test
        // thread must then log nothing: no open and no error.
        reader.close();

        new DocOpenTask(reader, request).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[]", events.toString());
    }

    @Test
    public void aReaderInitializedAgainAfterItClosedWritesItsNextBooksEditsOnClose() throws Exception {
        PdfViewControl reader = openReader();
        reader.openDocument(request(makeBook("first.pdf", 2, null), null));
        shadowOf(Looper.getMainLooper()).idle();
        reader.close();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        // The closed reader is reused by initializing it on a fresh activity and container, with
        // null as the third argument.
        reader.initialize(activity, container, null);
        File second = makeBook("second.pdf", 2, null);
        reader.openDocument(request(second, null));
        shadowOf(Looper.getMainLooper()).idle();
        PDFPage page = reader.getPage(1);
        Annot annot = page.c(0);
        page.b(annot);
        ((ExtensionsManager) reader.viewCtrl.getUIExtensionsManager()).getDocumentManager().onAnnotDeleted(page, annot);
        reader.close();

        try (PDDocument doc = Loader.loadPDF(second)) {
            assertEquals(0, doc.getPage(1).getAnnotations().size());
        }
    }

    @Test
    public void aPinchOutsideAnyToolOrRegionZoomsThePage() throws Exception {
        PdfViewControl reader = openReader();
        reader.openDocument(request(makeBook("zoom.pdf", 2, null), null));
        shadowOf(Looper.getMainLooper()).idle();

        pinch(reader.viewCtrl, 100, 300);

        // The finger span grows from 100 to 300, and the zoom must end above 1.5.
        assertTrue(reader.viewCtrl.getZoom() > 1.5f);
    }

    /** Two fingers move apart horizontally from span `from` to span `to` around (400, 400). */
    private static void pinch(android.view.View view, float from, float to) {
        // The two pointer ids must differ: the first keeps the default 0, the second is set to 1.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400 - from / 2, 400, 0));
        for (int i = 0; i <= 10; i++) {
            // The span moves in ten equal steps. For 100 to 300, step i gives 100 + 20 i, so the
            // fingers go from 350 and 450 out to 250 and 550.
            float span = from + (to - from) * i / 10;
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = 400 - span / 2;
            coords[0].y = 400;
            coords[1].x = 400 + span / 2;
            coords[1].y = 400;
            // Step 0 brings the second finger down as ACTION_POINTER_DOWN with pointer index 1
            // packed into the action bits; later steps are moves.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // Event times 10, 20 through 110 place each event after the previous one.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i + 10, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @Test
    public void twoPageLayoutShowsTheSpreadOfAPage() throws Exception {
        PdfViewControl reader = openReader();
        reader.openDocument(request(makeBook("spread.pdf", 4, null), null));
        shadowOf(Looper.getMainLooper()).idle();

        // In layout mode 3, asking for page 3 leaves page 2 current; in mode 1, page 3 is kept.
        reader.setPageLayoutMode(3);
        reader.setCurrentPage(3);
        assertEquals(2, reader.getCurrentPage());
        reader.setPageLayoutMode(1);
        reader.setCurrentPage(3);
        assertEquals(3, reader.getCurrentPage());
    }

    @Test
    public void listsSelectsAndFocusesTheAnnotationOfAPage() throws Exception {
        PdfViewControl reader = openReader();
        reader.openDocument(request(makeBook("annots.pdf", 3, null), null));
        shadowOf(Looper.getMainLooper()).idle();
        AnnotModule documentManager = ((ExtensionsManager) reader.viewCtrl.getUIExtensionsManager()).getDocumentManager();
        documentManager.registerAnnotEventListener(new Selections());

        // The annotation found is the highlight from makeBook, whose contents are resid=42, and it
        // is the only one on page index 1.
        Annot annot = reader.findResidAnnot();
        assertEquals("resid=42", annot.d());
        assertEquals(1, reader.getPageAnnots(1).size());
        reader.selectAnnot(annot);
        reader.jumpToAnnot(annot);
        reader.setCurrentPage(annot.i().g());

        assertSame(annot, reader.getSelectedAnnot());
        assertEquals(1, reader.getCurrentPage());
        reader.clearSelection();
        assertNull(reader.getSelectedAnnot());
        // Selections logs only selection changes and was registered after the open. The log holds
        // the highlight's selection and its clearing, with no entries for the jump or the page
        // change.
        assertEquals("[opened 3, selected resid=42, selected none]", events.toString());
    }

    @Test
    public void theConfiguredModulesLoadAndOneIsActivatedAndRemovedByName() throws Exception {
        PdfViewControl reader = openReader();
        ExtensionsManager manager = (ExtensionsManager) reader.viewCtrl.getUIExtensionsManager();
        assertNotNull(manager.getModuleByName("Brightness Module"));
        assertNotNull(manager.getModuleByName("PDFImage Module"));
        assertNotNull(manager.getModuleByName("DocumentInfo Module"));
        manager.registerModule(new Module() {
            public String getName() {
                return "Test Module";
            }

            public boolean loadModule() {
                return true;
            }

            public boolean unloadModule() {
                events.add("unloaded");
                return true;
            }

            public void activate() {
                events.add("activated");
            }
        });

        // Activating an unknown name logs nothing and does not throw. Removing the test module
        // unloads it, which logs unloaded, and removing Brightness Module drops that module as
        // well.
        reader.activateTool("Test Module");
        reader.activateTool("No Such Module");
        reader.removeModule("Test Module");
        reader.removeModule("Brightness Module");

        assertEquals("[activated, unloaded]", events.toString());
        assertNull(manager.getModuleByName("Test Module"));
        assertNull(manager.getModuleByName("Brightness Module"));
    }

    @Test
    public void touchesAndDrawingOfThePageGoToTheCurrentTool() throws Exception {
        PdfViewControl reader = openReader();
        reader.openDocument(request(makeBook("tool.pdf", 2, null), null));
        shadowOf(Looper.getMainLooper()).idle();
        ExtensionsManager manager = (ExtensionsManager) reader.viewCtrl.getUIExtensionsManager();
        // The listener logs the new tool's type, or none when the tool is cleared.
        manager.addToolChangeListener((oldTool, tool) -> events.add("tool " + (tool == null ? "none" : tool.getType())));
        manager.setCurrentToolHandler(new Tool());

        // Both events are at (100, 100) and reach the tool with page index 0.
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        // Drawing the view on a 60 by 80 bitmap calls the tool's a method with page index 0.
        reader.viewCtrl.draw(new Canvas(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)));
        reader.clearSelection();

        // The tool is resumed before the change is announced, and clearSelection pauses it before
        // the current tool becomes none.
        assertEquals("[opened 2, resume, tool pen, down 0, up 0, draw 0, pause, tool none]", events.toString());
    }

    @Test
    public void pressingAClickReadRegionSelectsItAndPostsItsEvent() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "regions.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.A4));
            // The region is built from a raw dictionary of type Annot and subtype Screen. It spans
            // x 100 to 300 and y 500 to 540, and its JSON contents carry resid 7.
            COSDictionary dict = new COSDictionary();
            dict.setName(COSName.TYPE, "Annot");
            dict.setName(COSName.SUBTYPE, "Screen");
            PDAnnotation region = PDAnnotation.createAnnotation(dict);
            region.setRectangle(new PDRectangle(100, 500, 200, 40));
            region.setContents("{\"resid\":7,\"type\":3,\"paths\":[\"100,500;300,500;300,540\"]}");
            doc.getPage(0).getAnnotations().add(region);
            doc.save(file);
        }
        PdfViewControl reader = openReader();
        reader.openDocument(request(file, null));
        shadowOf(Looper.getMainLooper()).idle();
        Regions regions = new Regions();
        EventBus.getDefault().register(regions);
        // (200, 520) is the centre of the region's rectangle.
        PointF point = new PointF(200, 520);
        reader.viewCtrl.d(point, point, 0);
        reader.viewCtrl.b(point, point, 0);

        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        // The subscriber is unregistered right after the down, so it counts only events posted
        // during that dispatch.
        EventBus.getDefault().unregister(regions);

        Annot pressed = reader.getSelectedAnnot();
        assertNotNull(pressed);
        assertTrue(pressed.d().contains("resid"));
        // Exactly one event is expected, and it carries the annotation that ended up selected.
        assertEquals(Collections.singletonList(pressed), regions.pressed);
    }

    public static class Regions {
        final List<Annot> pressed = new ArrayList<>();

        @Subscribe
        public void onPressed(AnnotEvent event) {
            pressed.add(event.getAnnot());
        }
    }

    @Test
    public void anAnnotationChangeIsUndoneAndRedoneThroughTheDocumentManager() throws Exception {
        PdfViewControl reader = openReader();
        reader.openDocument(request(makeBook("undo.pdf", 2, null), null));
        shadowOf(Looper.getMainLooper()).idle();
        AnnotModule documentManager = ((ExtensionsManager) reader.viewCtrl.getUIExtensionsManager()).getDocumentManager();
        PDFPage page = reader.getPage(1);
        Annot annot = page.c(0);
        reader.selectAnnot(annot);
        // The deletion follows the will-delete, delete, deleted order before the undo item is
        // added. modified is reset so the test can see undo set it again.
        documentManager.onAnnotWillDelete(page, annot);
        page.b(annot);
        documentManager.onAnnotDeleted(page, annot);
        documentManager.addUndoItem(new DeleteItem(page, annot, documentManager));
        reader.modified = false;

        assertNull(reader.getSelectedAnnot());
        assertTrue(documentManager.undo());
        assertEquals(1, reader.getPageAnnots(1).size());
        assertTrue(reader.modified);
        // The stack holds one item, so a second undo returns false, as does a second redo. After
        // redo, page 1 has no annotations and getPageAnnots returns null.
        assertFalse(documentManager.undo());
        assertTrue(documentManager.redo());
        assertNull(reader.getPageAnnots(1));
        assertFalse(documentManager.redo());
    }

    /** Undoes the deletion of a highlight by adding it again, and redoes it by deleting that one. */
    private static class DeleteItem extends AnnotToolBase {
        final PDFPage page;
        final com.zaltero.sdk.common.fxcrt.RectF rect;
        final String contents;
        final AnnotModule documentManager;
        /**
         * Null until undo runs. Undo stores the annotation it creates here, so redo deletes that
         * one; redo therefore needs an undo first.
         */
        Annot annot;

        DeleteItem(PDFPage page, Annot annot, AnnotModule documentManager) {
            this.page = page;
            // The rectangle and contents are kept so undo can rebuild the annotation from them.
            this.rect = annot.j();
            this.contents = annot.d();
            this.documentManager = documentManager;
        }

        @Override
        public boolean undo() {
            // A new annotation is created from the kept rectangle and given the kept contents, and
            // then the manager is told it was added.
            annot = page.a(9, rect);
            annot.a(contents);
            documentManager.onAnnotAdded(page, annot);
            return true;
        }

        @Override
        public boolean redo() {
            documentManager.onAnnotWillDelete(page, annot);
            page.b(annot);
            documentManager.onAnnotDeleted(page, annot);
            return true;
        }
    }

    /**
     * A pen-type tool that logs each callback. ArrayList.add always returns true, so each touch
     * handler reports the touch as handled; onTouchDown does so only for a masked ACTION_DOWN.
     */
    private class Tool implements ViewerTouchListener {
        public String getType() {
            return "pen";
        }

        public void setVisible(boolean visible) {
        }

        public boolean onTouchDown(int pageIndex, MotionEvent motionEvent) {
            return motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN && events.add("down " + pageIndex);
        }

        public boolean onTouchMove(int pageIndex, MotionEvent motionEvent) {
            return events.add("move " + pageIndex);
        }

        public boolean onTouchUp(int pageIndex, MotionEvent motionEvent) {
            return events.add("up " + pageIndex);
        }

        public void onResume() {
            events.add("resume");
        }

        public void onPause() {
            events.add("pause");
        }

        public void a(int pageIndex, Canvas canvas) {
            events.add("draw " + pageIndex);
        }
    }

    private class Selections implements AnnotEventListener {
        public void onAnnotAdded(PDFPage page, Annot annot) {
        }

        public void onAnnotWillDelete(PDFPage page, Annot annot) {
        }

        public void onAnnotDeleted(PDFPage page, Annot annot) {
        }

        public void onAnnotModified(PDFPage page, Annot annot) {
        }

        /**
         * Logs the new annotation's contents, or none when the selection is cleared.
         */
        public void onAnnotChanged(Annot oldAnnot, Annot newAnnot) {
            events.add("selected " + (newAnnot == null ? "none" : newAnnot.d()));
        }
    }

    private class PageChanges implements ViewListener {
        /**
         * Of these callbacks, only this one logs, as page old->new.
         */
        public void onPageChanged(int oldIndex, int newIndex) {
            events.add("page " + oldIndex + "->" + newIndex);
        }

        public void onPageVisible(int index) {
        }

        public void onPageInvisible(int index) {
        }

        public void onPageJumped() {
        }

        public void onPageWillMove(int index1, int index2) {
        }

        public void onPageMoved(boolean success, int index1, int index2) {
        }

        public void onPagesWillRemove(int[] pageIndexes) {
        }

        public void onPagesRemoved(boolean success, int[] pageIndexes) {
        }

        public void onPagesWillRotate(int[] pageIndexes, int rotation) {
        }

        public void onPagesRotated(boolean success, int[] pageIndexes, int rotation) {
        }

        public void onPagesWillInsert(int startIndex, int[] range) {
        }

        public void onPagesInserted(boolean success, int startIndex, int[] range) {
        }
    }
}
