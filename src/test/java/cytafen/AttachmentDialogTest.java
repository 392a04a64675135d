/*
 * Drives the reader's attachment tool on a one-page PDF. The picker refuses a file over 100 MB
 * with a toast and stays open, then accepts a small text file and closes. After the on-screen
 * confirm, the file is embedded in the document under its name. The files are made in the external
 * storage folder, and find() walks the view tree to reach views by their text or to reach the
 * PDFViewCtrl.
 */
package cytafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrevio.clickread.R;
import com.zaltero.sdk.PDFViewCtrl;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import app.download.ResourceIds;
import app.reader.sdk.pdf.model.DocRequest;
import app.ui.ext.config.AnnotConfig;
import reader.sdk.core.pdf.PlayerHost;

@RunWith(RobolectricTestRunner.class)
public class AttachmentDialogTest {

    @Test
    public void aPickedFileUnderTheLimitIsAttachedOnConfirmAndALargerOneIsRefused() throws Exception {
        File book = new File(RuntimeEnvironment.getApplication().getCacheDir(), "attach.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(book);
        }
        File folder = Environment.getExternalStorageDirectory();
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "notes.txt"))) {
            // "page notes" is the text the embedded file's bytes are compared with at the end.
            out.write("page notes".getBytes());
        }
        try (RandomAccessFile big = new RandomAccessFile(new File(folder, "big.bin"), "rw")) {
            // 104857601 bytes is 100 × 1048576 + 1, one byte over 100 MiB; setLength sizes the
            // file without writing its contents.
            big.setLength(104857601);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        // PlayerHost is a shared instance reached through getInstance, initialised with this
        // activity's container and the annotation config read from a raw resource.
        PlayerHost.getInstance().init(activity, container, false,
                new AnnotConfig(activity.getResources().openRawResource(ResourceIds.uiextensions_config)));
        DocRequest request = new DocRequest();
        request.setFilePath(book.getPath());
        PlayerHost.getInstance().getReader().openDocument(request);
        // Runs the work the open posted to the main looper, so the document is loaded before the
        // tool is activated.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        PlayerHost.getInstance().getReader().activateTool("Attachment Module");
        // The picker is the latest dialog shown once the tool is active.
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), "big.bin").performClick();
        picker.findViewById(R.id.rv_base_dialog2_ok).performClick();
        // The oversized pick is refused, so the picker stays open.
        assertTrue(picker.isShowing());
        assertEquals("The file is larger than 100 MB and cannot be attached.", ShadowToast.getTextOfLatestToast());
        find(picker.getWindow().getDecorView(), "notes.txt").performClick();
        picker.findViewById(R.id.rv_base_dialog2_ok).performClick();
        assertFalse(picker.isShowing());

        View screen = activity.getWindow().getDecorView();
        // A touch down at (1, 1) on the view showing the file name, followed by a click on the OK
        // button found by its text.
        find(screen, "notes.txt").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        find(screen, "OK").performClick();

        // A null text makes find() return the PDFViewCtrl, whose document is read through PDFBox.
        PDDocument doc = ((PDFViewCtrl) find(screen, null)).getDoc().getDocument();
        assertEquals("page notes", new String(doc.getDocumentCatalog().getNames().getEmbeddedFiles().getNames()
                .get("notes.txt").getEmbeddedFile().toByteArray()));
        // Closes the reader held by the shared PlayerHost.
        PlayerHost.getInstance().getReader().close();
    }

    /** The text view showing text, or the reader's view when text is null. */
    private static View find(View view, String text) {
        // The search is depth-first, parent before children, so the first match wins;
        // contentEquals compares the CharSequence without building a String.
        if (text == null ? view instanceof PDFViewCtrl : view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        // The instanceof test in the loop condition ends the search at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        // Null when nothing in this subtree matches.
        return null;
    }
}
