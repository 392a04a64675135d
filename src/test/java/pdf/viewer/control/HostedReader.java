package pdf.viewer.control;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.junit.After;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.download.ResourceIds;
import app.reader.sdk.pdf.model.DocRequest;
import app.res.drawable.ExtensionsManager;
import app.ui.ext.config.AnnotConfig;
import reader.sdk.core.pdf.PlayerHost;

/**
 * The reader as a host starts it through PlayerHost (the config's modules), in a new activity (a
 * FragmentActivity, as the reading screen is), on a book the test writes.
 */
abstract class HostedReader {
    interface Book {
        void write(PDDocument doc) throws IOException;
    }

    Activity activity;
    PdfViewControl reader;
    ExtensionsManager manager;

    @After
    public void closeReader() {
        if (PlayerHost.getInstance().getReader() != null)
            PlayerHost.getInstance().getReader().close();
    }

    void openReader(String name, Book book) throws IOException {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File file = new File(activity.getCacheDir(), name);
        try (PDDocument doc = new PDDocument()) {
            book.write(doc);
            doc.save(file);
        }
        open(file, null);
    }

    /** The host opens the file in a new reader (the one open before is closed) in the activity. */
    void open(File file, String password) {
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        PlayerHost.getInstance().init(activity, container, false,
                new AnnotConfig(activity.getResources().openRawResource(ResourceIds.uiextensions_config)));
        reader = PlayerHost.getInstance().getReader();
        DocRequest request = new DocRequest();
        request.setFilePath(file.getPath());
        request.setPassword(password);
        reader.openDocument(request);
        shadowOf(Looper.getMainLooper()).idle();
        manager = (ExtensionsManager) reader.viewCtrl.getUIExtensionsManager();
    }

    /** A touch at a point of page 0 in PDF coordinates. */
    void touch(int action, float x, float y) {
        PointF point = new PointF(x, y);
        reader.viewCtrl.d(point, point, 0);
        reader.viewCtrl.b(point, point, 0);
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point.x, point.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page-0 annotations of the open book, saved (the save must finish) and read back with PDFBox. */
    List<PDAnnotation> saved() throws IOException {
        File out = new File(activity.getCacheDir(), "saved.pdf");
        assertTrue(reader.viewCtrl.getDoc().a(out.getPath(), 0, null).b() != 0);
        try (PDDocument doc = Loader.loadPDF(out)) {
            return doc.getPage(0).getAnnotations();
        }
    }
}
