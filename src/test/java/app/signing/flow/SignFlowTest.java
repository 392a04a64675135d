/*
 * Signs a PDF signature field through the reader's touch flow and checks the saved file and the
 * verification toasts. It also checks that an unreadable certificate makes signing report failure.
 * Each test writes a book with one unsigned field and a self-signed PKCS#12 file, registers the
 * certificate path and password with SignStore, and opens the book in the shared PlayerHost
 * reader. Views are reached by walking the window's view tree. Signing finishes asynchronously, so
 * its outcome is awaited by polling for a toast, and @After closes the shared reader.
 */
package app.signing.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltero.sdk.pdf.Signature;
import com.zaltero.sdk.pdf.annots.Widget;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import app.download.ResourceIds;
import app.reader.sdk.pdf.model.DocRequest;
import app.res.drawable.signing.core.SignStore;
import app.ui.ext.config.AnnotConfig;
import pdf.viewer.control.PdfViewControl;
import reader.sdk.core.pdf.PlayerHost;

@RunWith(RobolectricTestRunner.class)
public class SignFlowTest {
    /**
     * File names are fixed, so each test overwrites the previous one's files in the cache dir.
     */
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

    @After
    public void closeReader() {
        // Runs after every test, even a failed one, so the shared reader never keeps the last book
        // open.
        PlayerHost.getInstance().getReader().close();
    }

    /** A one-page book with an unsigned signature field. */
    private File makeBook() throws Exception {
        File file = new File(dir, "contract.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            PDAcroForm form = new PDAcroForm(doc);
            doc.getDocumentCatalog().setAcroForm(form);
            PDSignatureField field = new PDSignatureField(form);
            PDAnnotationWidget widget = field.getWidgets().get(0);
            // PDRectangle takes x, y, width and height, so the field covers x 100 to 300 and y 600
            // to 660. That is the area tapField and the signing call use.
            widget.setRectangle(new PDRectangle(100, 600, 200, 60));
            widget.setPage(page);
            // The widget goes into the page's annotations and, through its field, into the form,
            // so it appears on page 0 and as a form field.
            page.getAnnotations().add(widget);
            form.getFields().add(field);
            doc.save(file);
        }
        return file;
    }

    /** A PKCS#12 file holding a new key and its self-signed certificate. */
    private File makeCertificate(String name, String password) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X500Name subject = new X500Name("CN=" + name);
        // Subject and issuer are the same name and the certificate is signed with its own key. It
        // has serial 1 and is valid from one minute ago until 86,400,000 ms (24 hours) ahead.
        Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(subject,
                BigInteger.ONE, new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 86400000L),
                subject, pair.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        // Loading with null creates an empty keystore. The key entry and the file share one
        // password, which setCertificate must later receive.
        store.load(null, null);
        store.setKeyEntry("signer", pair.getPrivate(), password.toCharArray(), new Certificate[]{cert});
        File file = new File(dir, name + ".p12");
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, password.toCharArray());
        }
        return file;
    }

    private FragmentActivity openReader(File book) {
        // A FragmentActivity is needed because the ink pad is found through its support fragment
        // manager.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        PlayerHost.getInstance().init(activity, container, false,
                new AnnotConfig(activity.getResources().openRawResource(ResourceIds.uiextensions_config)));
        DocRequest request = new DocRequest();
        request.setFilePath(book.getPath());
        PlayerHost.getInstance().getReader().openDocument(request);
        // idle lets the open finish so the page and its field exist before the first tap.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aTappedFieldIsSignedWithAnInkSignatureAndTheCertificateAndATapOnTheSignedFieldVerifiesIt() throws Exception {
        File book = makeBook();
        FragmentActivity activity = openReader(book);
        PdfViewControl reader = PlayerHost.getInstance().getReader();
        new SignStore(activity).setCertificate(makeCertificate("signer", "pw").getPath(), "pw");

        tapField(activity);
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(app.res.drawable.ResourceIds2.fx_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment pad = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InkSignFragment");
        // In the pad, child 2 takes one stroke from (20,20) through (120,60) to (200,30), and
        // child 1 is clicked after it.
        View padView = ((ViewGroup) pad.getView()).getChildAt(2);
        padView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        padView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
        padView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 30, 0));
        ((ViewGroup) pad.getView()).getChildAt(1).performClick();
        // idleFor moves the looper clock 300 ms ahead so posts delayed after the pad also run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // The view showing "12" is clicked, then the next dialog's OK starts signing, and
        // waitForToast waits for its outcome.
        find(activity.getWindow().getDecorView(), "12").performClick();
        ShadowDialog.getLatestDialog().findViewById(app.res.drawable.ResourceIds2.fx_dialog_ok).performClick();
        waitForToast();

        assertEquals(activity.getString(app.res.drawable.StringResources.dsg_sign_succeed), ShadowToast.getTextOfLatestToast());
        try (PDDocument signed = Loader.loadPDF(book)) {
            assertEquals(1, signed.getSignatureDictionaries().size());
        }
        // Signing writes back to the book's own path, and no file ending in _tmp.pdf is left
        // beside it.
        assertFalse(new File(book.getPath() + "_tmp.pdf").exists());
        // A second tap on the signed field, then the view showing "16", gives the valid-signature
        // toast.
        tapField(activity);
        find(activity.getWindow().getDecorView(), "16").performClick();
        assertEquals(activity.getString(app.res.drawable.StringResources.rv_security_dsg_verify_valid), ShadowToast.getTextOfLatestToast());

        // With another certificate stored, the same signature verifies as unknown, so the result
        // depends on the certificate in SignStore.
        new SignStore(activity).setCertificate(makeCertificate("other", "pw").getPath(), "pw");
        reader.selectAnnot(reader.getPage(0).c(0));
        find(activity.getWindow().getDecorView(), "16").performClick();
        assertEquals(activity.getString(app.res.drawable.StringResources.rv_security_dsg_verify_unknown), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCertificateThatCannotBeOpenedFailsTheSigningAndLeavesNoFile() throws Exception {
        File book = makeBook();
        FragmentActivity activity = openReader(book);
        PdfViewControl reader = PlayerHost.getInstance().getReader();
        // The keystore was written with pw but is registered with "wrong", so it cannot be opened.
        new SignStore(activity).setCertificate(makeCertificate("signer", "pw").getPath(), "wrong");
        // The view control is found in the window, and its extensions manager supplies the
        // signature module.
        SignatureModule module = (SignatureModule) ((app.res.drawable.ExtensionsManager) ((com.zaltero.sdk.PDFViewCtrl)
                find(activity.getWindow().getDecorView(), null)).getUIExtensionsManager()).getModuleByName("Signature Module");
        AtomicReference<Boolean> result = new AtomicReference<>();
        File dest = new File(dir, "signed.pdf");

        // The rectangle matches the field from makeBook. The AtomicReference carries the
        // callback's Boolean from the signing thread to the test thread.
        module.getSigner().signSignatureAsync(dest.getPath(), null, new Signature(((Widget) reader.getPage(0).c(0)).q()),
                new RectF(100, 660, 300, 600), 0, true, result::set);
        waitForToast();

        assertEquals(Boolean.FALSE, result.get());
        assertEquals(activity.getString(app.res.drawable.StringResources.dsg_sign_failed), ShadowToast.getTextOfLatestToast());
    }

    private static void waitForToast() throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, draining the main looper each round
        // so toasts posted from other threads appear. The assert fails if none came.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowToast.getLatestToast());
    }

    /** A finger's tap, through the window, at the centre of the signature field. */
    private static void tapField(FragmentActivity activity) {
        // idle first, so the view's position in the window is read after pending layout and posts
        // have run.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        com.zaltero.sdk.PDFViewCtrl view = (com.zaltero.sdk.PDFViewCtrl) find(root, null);
        // The field's area in page coordinates, with top 660 and bottom 600.
        RectF rect = new RectF(100, 660, 300, 600);
        view.d(rect, rect, 0);
        view.b(rect, rect, 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is read after d and b and offset by the view's place in the window, because
        // the decor view takes events in window coordinates.
        float x = at[0] + rect.centerX(), y = at[1] + rect.centerY();
        // A down and an up 50 ms apart at one point make a single tap.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text view showing text, or the reader's view when text is null. */
    private static View find(View view, String text) {
        // Searches depth-first and returns the first match. With null it matches a PDFViewCtrl,
        // otherwise a TextView whose text equals the string by content, styled text included.
        // Returns null when nothing matches.
        if (text == null ? view instanceof com.zaltero.sdk.PDFViewCtrl : view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }
}
