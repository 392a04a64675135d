package pdf.viewer.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PointF;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.download.ResourceIds;
import app.reader.sdk.pdf.model.DocRequest;
import app.res.drawable.AnnotModule;
import app.res.drawable.ExtensionsManager;
import app.ui.ext.config.AnnotConfig;
import reader.sdk.core.pdf.PlayerHost;

@RunWith(RobolectricTestRunner.class)
public class MultimediaAnnotTest {
    private Activity activity;
    private PdfViewControl reader;

    @After
    public void closeReader() {
        if (PlayerHost.getInstance().getReader() != null)
            PlayerHost.getInstance().getReader().close();
    }

    private List<PDAnnotation> saved() throws Exception {
        File out = new File(activity.getCacheDir(), "saved.pdf");
        assertTrue(reader.viewCtrl.getDoc().a(out.getPath(), 0, null).b() != 0);
        try (PDDocument doc = Loader.loadPDF(out)) {
            return doc.getPage(0).getAnnotations();
        }
    }

    private void touch(int action, PointF point) {
        reader.viewCtrl.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point.x, point.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAudioFilePickedWithTheAudioToolIsAScreenAnnotationThatUndoRemovesAndRedoBringsBack() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        PlayerHost.getInstance().init(activity, container, false,
                new AnnotConfig(activity.getResources().openRawResource(ResourceIds.uiextensions_config)));
        reader = PlayerHost.getInstance().getReader();
        File file = new File(activity.getCacheDir(), "media.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.A4));
            doc.save(file);
        }
        File song = new File(Environment.getExternalStorageDirectory(), "song.mp3");
        try (FileOutputStream out = new FileOutputStream(song)) {
            out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        }
        DocRequest request = new DocRequest();
        request.setFilePath(file.getPath());
        reader.openDocument(request);
        ExtensionsManager manager = (ExtensionsManager) reader.viewCtrl.getUIExtensionsManager();

        manager.setCurrentToolHandler(manager.getTool("Audio Tool"));
        PointF point = new PointF(300, 400);
        reader.viewCtrl.d(point, point, 0);
        reader.viewCtrl.b(point, point, 0);
        touch(MotionEvent.ACTION_DOWN, point);
        touch(MotionEvent.ACTION_UP, point);
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> rows = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(rows, "song.mp3", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        picker.getWindow().getDecorView().findViewWithTag(4L).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<PDAnnotation> annots = saved();
        assertEquals(1, annots.size());
        assertEquals("Screen", annots.get(0).getSubtype());
        String name = annots.get(0).getAnnotationName();
        AnnotModule documentManager = manager.getDocumentManager();
        assertTrue(documentManager.undo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, saved().size());
        assertTrue(documentManager.redo());
        shadowOf(Looper.getMainLooper()).idle();
        annots = saved();
        assertEquals(1, annots.size());
        assertEquals("Screen", annots.get(0).getSubtype());
        assertEquals(name, annots.get(0).getAnnotationName());
    }
}
