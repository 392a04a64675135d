/*
 * Covers printing: PrintModule's settings dialog, PdfPrintAdapter writing the open book as the
 * print output, and FilePrintAdapter failing when its file is missing. openBook saves a blank A4
 * PDF with PDFBox, builds a PDFViewCtrl with an ExtensionsManager attached to the activity, and
 * idles the main looper before returning. recordTo reduces WriteResultCallback outcomes to the
 * strings "written" and "failed" so the tests can compare lists.
 */
package app.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valrevio.clickread.R;
import com.zaltero.sdk.PDFViewCtrl;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.ResourceIds2;

@RunWith(RobolectricTestRunner.class)
public class PrintTest {
    private final File cache = RuntimeEnvironment.getApplication().getCacheDir();

    /**
     * Each call overwrites the same book.pdf with the given number of blank pages.
     */
    private PDFViewCtrl openBook(Activity activity, int pages) throws Exception {
        File book = new File(cache, "book.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++)
                doc.addPage(new PDPage(PDRectangle.A4));
            doc.save(book);
        }
        PDFViewCtrl viewCtrl = new PDFViewCtrl(activity);
        ExtensionsManager manager = new ExtensionsManager(activity, viewCtrl);
        viewCtrl.setUIExtensionsManager(manager);
        manager.attachActivity(activity);
        viewCtrl.a(book.getPath(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return viewCtrl;
    }

    /**
     * Page ranges and error text are dropped; only the outcome is kept.
     */
    private static PrintDocumentAdapter.WriteResultCallback recordTo(List<String> results) {
        return new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                results.add("written");
            }

            @Override
            public void onWriteFailed(CharSequence error) {
                results.add("failed");
            }
        };
    }

    @Test
    public void thePrintSettingsShowAndPrintingClosesThem() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PDFViewCtrl viewCtrl = openBook(activity, 2);
        PrintModule module = new PrintModule(activity, viewCtrl, (ExtensionsManager) viewCtrl.getUIExtensionsManager());
        // loadModule runs before showPrintSetting.
        module.loadModule();

        module.showPrintSetting();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        assertEquals("Print settings", ((TextView) settings.findViewById(R.id.rv_base_dialog2_title)).getText().toString());
        // The print-annotations switch must start checked.
        assertTrue(((CheckBox) settings.findViewById(ResourceIds2.rv_switch_print_annot)).isChecked());
        // Clicking OK must close the settings dialog, checked next.
        settings.findViewById(R.id.rv_base_dialog2_ok).performClick();

        assertFalse(settings.isShowing());
    }

    @Test
    public void thePrintAdapterWritesTheBookAsThePrintOutput() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PDFViewCtrl viewCtrl = openBook(activity, 3);
        File output = new File(cache, "printed.pdf");
        List<String> results = new ArrayList<>();
        PdfPrintAdapter adapter = new PdfPrintAdapter(activity, viewCtrl.getDoc(), "book", true, null);

        // MODE_CREATE makes printed.pdf if it does not exist yet.
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(output, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), recordTo(results));
        // Waits up to 100 rounds of 20 ms, as the write may report its result later through the
        // main looper.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one outcome, and it must be a success.
        assertEquals(List.of("written"), results);
        try (PDDocument printed = Loader.loadPDF(output)) {
            // The printed file must have the book's 3 pages.
            assertEquals(3, printed.getNumberOfPages());
        }
    }

    @Test
    public void printingAFileThatIsGoneFailsTheWrite() throws Exception {
        PrintJob2 job = new PrintJob2(RuntimeEnvironment.getApplication());
        job.setType(4);
        // The path points at a file no test creates.
        job.setPath(new File(cache, "gone.pdf").getPath());
        List<String> results = new ArrayList<>();

        ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(cache, "printed.pdf"), ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
        new FilePrintAdapter(RuntimeEnvironment.getApplication(), job).onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), recordTo(results));

        // Checked straight after onWrite with no waiting, so the failure must be reported before
        // onWrite returns.
        assertEquals(List.of("failed"), results);
    }
}
