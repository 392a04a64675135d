/*
 * Builds a running reader for tests in three steps. PDFBox writes a book of A4 pages, an
 * ExtensionsManager built from the raw config is attached to a PDFViewCtrl inside a set-up
 * FragmentActivity, and the book's path is handed to the view control. The constructor drains the
 * main looper before it returns, so callers can read module state at once. Later asynchronous
 * steps need idle again.
 */
package app.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.zaltero.sdk.PDFViewCtrl;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.download.ResourceIds;
import app.res.drawable.ExtensionsManager;
import app.ui.ext.config.AnnotConfig;

/**
 * The reader as a host builds it (the modules of the config), in an activity, with a book of one
 * page per text.
 */
public class ReaderBook {
    public final Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    public final PDFViewCtrl viewCtrl = new PDFViewCtrl(activity);
    public final ExtensionsManager manager;
    /**
     * Every instance writes the same cache file, so a book made later replaces an earlier one.
     */
    public final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "book.pdf");

    public ReaderBook(String... pages) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            for (String text : pages) {
                // Each text gets its own page, drawn 72 points from the left and 700 up in 12
                // point Helvetica. An empty argument list saves a document with no pages.
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                    content.newLineAtOffset(72, 700);
                    // PDFBox throws IllegalArgumentException for characters a standard 14 font
                    // cannot encode, so the texts passed in must stay within its encoding.
                    content.showText(text);
                    content.endText();
                }
            }
            doc.save(file);
        }
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        // The manager is registered with the view control, its view is placed under the activity,
        // and attachActivity is called, all before the document path reaches the view control.
        manager = new ExtensionsManager(activity, viewCtrl, new AnnotConfig(activity.getResources().openRawResource(ResourceIds.uiextensions_config)));
        viewCtrl.setUIExtensionsManager(manager);
        container.addView(manager.getContentView(), new RelativeLayout.LayoutParams(-1, -1));
        manager.attachActivity(activity);
        viewCtrl.a(file.getPath(), null);
        idle();
    }

    public static void idle() {
        // Runs every task queued on the paused main looper that is due at the current clock,
        // including tasks those tasks post. Delayed posts beyond the clock stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a click pass the fast-double-click guard. */
    public static void waitClick() throws InterruptedException {
        // The sleep is real time, so each call adds about half a second.
        Thread.sleep(510);
    }
}
