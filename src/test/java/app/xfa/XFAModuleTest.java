/*
 * Checks tab order, typing and a print request in the XFA module on a two-page AcroForm whose
 * dictionary carries an XFA entry. makeForm writes the form to the cache folder, and open starts
 * the reader on it through the PlayerHost singleton and returns the view it creates. The tests
 * move between fields through the module's search and then poll with real sleeps while idling the
 * main looper until the current widget or the search state changes. Each test closes the reader at
 * its end, since PlayerHost is a shared instance.
 */
package app.xfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.addon.xfa.XFAWidget;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDPushButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import app.download.ResourceIds;
import app.reader.sdk.pdf.model.DocRequest;
import app.res.drawable.ExtensionsManager;
import app.ui.ext.config.AnnotConfig;
import reader.sdk.core.pdf.PlayerHost;

@RunWith(RobolectricTestRunner.class)
public class XFAModuleTest {

    /** Two pages: "name" and a button on the first, "city" on the second; the form carries XFA data. */
    private File makeForm() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "form.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDAcroForm form = new PDAcroForm(doc);
            doc.getDocumentCatalog().setAcroForm(form);
            // The XFA entry is set as a raw COS string on the AcroForm dictionary.
            form.getCOSObject().setItem(COSName.XFA, new COSString("<xdp:xdp xmlns:xdp=\"http://ns.adobe.com/xdp/\"/>"));
            PDPage first = new PDPage(PDRectangle.A4);
            PDPage second = new PDPage(PDRectangle.A4);
            doc.addPage(first);
            doc.addPage(second);
            // The button lies between the two text fields, so tabbing has to step over it; the y
            // values place "name" above the button on the first page.
            add(form, first, new PDTextField(form), "name", 700);
            add(form, first, new PDPushButton(form), "submit", 600);
            add(form, second, new PDTextField(form), "city", 700);
            doc.save(file);
        }
        return file;
    }

    /**
     * The rectangle is 100, y with width 200 and height 30. The widget goes into the page's
     * annotations so the page shows it, and the field goes into the form's field list so getField
     * can find it by name later.
     */
    private static void add(PDAcroForm form, PDPage page, PDField field, String name, float y) throws Exception {
        field.setPartialName(name);
        PDAnnotationWidget widget = field.getWidgets().get(0);
        widget.setRectangle(new PDRectangle(100, y, 200, 30));
        widget.setPage(page);
        page.getAnnotations().add(widget);
        form.getFields().add(field);
    }

    /**
     * The reader is set up on a RelativeLayout set as the activity's content, with the config read
     * from a raw resource; after idling, the view it added is found by walking the container.
     */
    private static PDFViewCtrl open(File form) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        PlayerHost.getInstance().init(activity, container, false,
                new AnnotConfig(activity.getResources().openRawResource(ResourceIds.uiextensions_config)));
        DocRequest request = new DocRequest();
        request.setFilePath(form.getPath());
        PlayerHost.getInstance().getReader().openDocument(request);
        shadowOf(Looper.getMainLooper()).idle();
        return find(container);
    }

    @Test
    public void tabbingMovesBetweenTheFieldsBothWaysTypingFillsOneAndThePrintRequestPrints() throws Exception {
        PDFViewCtrl viewCtrl = open(makeForm());
        ExtensionsManager manager = (ExtensionsManager) viewCtrl.getUIExtensionsManager();
        XFAModule module = (XFAModule) manager.getModuleByName("XFA Module");

        // Tracing the order: from no current widget, forward gives "name", then "city" because the
        // button is skipped, then wraps to "name"; backward from "name" wraps to "city".
        assertEquals("name", tab(module, true));
        assertEquals("city", tab(module, true));
        assertEquals("name", tab(module, true));
        assertEquals("city", tab(module, false));
        // With "city" current, P and Q type "pq" and DEL removes the last character, leaving "p"
        // in that field.
        viewCtrl.requestFocus();
        viewCtrl.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P));
        viewCtrl.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q));
        viewCtrl.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

        assertEquals("p", viewCtrl.getDoc().getDocument().getDocumentCatalog().getAcroForm().getField("city").getValueAsString());
        assertTrue(manager.getDocumentManager().isDocModified());
        module.formHandler.a(viewCtrl.getXFADoc(), 0, 0, 33);
        // ShadowLog keeps what android.util.Log wrote, so a non-empty list under the PrintManager
        // tag shows the print path ran.
        assertFalse(ShadowLog.getLogsForTag("PrintManager").isEmpty());
        PlayerHost.getInstance().getReader().close();
    }

    @Test
    public void aTabFromTheButtonWithNoFieldToFillEndsItsSearch() throws Exception {
        PDFViewCtrl viewCtrl = open(makeForm());
        XFAModule module = (XFAModule) ((ExtensionsManager) viewCtrl.getUIExtensionsManager()).getModuleByName("XFA Module");
        PDAcroForm form = viewCtrl.getDoc().getDocument().getDocumentCatalog().getAcroForm();
        // Both text fields are read-only, so starting from the button the search finds no field to
        // land on anywhere in the document.
        form.getField("name").setReadOnly(true);
        form.getField("city").setReadOnly(true);
        module.setCurrentWidget(viewCtrl.getXFADoc().a(0).a(1));

        XFASearch search = module.getSearch();
        search.forward();
        // Waits at most 100 × 10 ms = 1 s for the search to report that it wrapped.
        for (int i = 0; i < 100 && !search.wrapped; i++)
            Thread.sleep(10);
        // The two 100 ms pauses give a search that is still running time to replace its latch
        // between the two reads.
        Thread.sleep(100);
        CountDownLatch latch = search.latch;
        Thread.sleep(100);
        // Each page the search reads gets a new latch: an unchanged one shows the search has ended.
        assertSame(latch, search.latch);
        PlayerHost.getInstance().getReader().close();
    }

    /** Moves to the next (or previous) widget and gives its field's name once the view shows it. */
    private static String tab(XFAModule module, boolean forward) throws InterruptedException {
        // Polls up to 200 × 10 ms = 2 s, idling the main looper each round so posted work runs; if
        // the widget never changes, the old widget's name is returned.
        XFAWidget before = module.getCurrentWidget();
        if (forward)
            module.getSearch().forward();
        else
            module.getSearch().backward();
        for (int i = 0; i < 200 && module.getCurrentWidget() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only two labels come back: zero maps to "name" and any other value to "city".
        return module.getCurrentWidget().f().c() == 0 ? "name" : "city";
    }

    /**
     * Depth-first in child order; it returns the first match, or null when no view in the tree is
     * a PDFViewCtrl.
     */
    private static PDFViewCtrl find(View view) {
        if (view instanceof PDFViewCtrl)
            return (PDFViewCtrl) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PDFViewCtrl found = find(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }
}
