/*
 * Checks password protection of a PDF in two setups. In one, PdfEncryptHelper is driven directly
 * on a view control whose extensions manager has no config. In the other, the password module is
 * reached through the PlayerHost reader built from the raw config. In both, the dialogs are filled
 * in through their row views, and the saved file is reopened with PDFBox to see which password it
 * needs and what it permits. A third case starts encryption with no document open and checks that
 * the loading dialog closes.
 */
package app.security.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valrevio.clickread.R;
import com.zaltero.sdk.PDFViewCtrl;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.download.ResourceIds;
import app.reader.sdk.pdf.model.DocRequest;
import app.ui.ext.config.AnnotConfig;
import pdf.viewer.control.PdfViewControl;
import reader.sdk.core.pdf.PlayerHost;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.ResourceIds2;
import app.res.drawable.StringResources;

@RunWith(RobolectricTestRunner.class)
public class PdfEncryptHelperTest {

    @Test
    public void theSecurityDialogEncryptsTheOpenBookWithTheOpenPassword() throws Exception {
        // setOutputDir later points at this same path, so the encrypted result replaces the book
        // and the PDFBox checks read it.
        File book = new File(RuntimeEnvironment.getApplication().getCacheDir(), "book.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.A4));
            doc.save(book);
        }
        // A plain Activity and a manager made without a config are enough for the helper.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PDFViewCtrl viewCtrl = new PDFViewCtrl(activity);
        ExtensionsManager manager = new ExtensionsManager(activity, viewCtrl);
        viewCtrl.setUIExtensionsManager(manager);
        manager.attachActivity(activity);
        viewCtrl.a(book.getPath(), null);
        // idle drains what the document hand-off queued before the helper is made.
        shadowOf(Looper.getMainLooper()).idle();
        PdfEncryptHelper helper = new PdfEncryptHelper(activity, viewCtrl);
        helper.setOutputDir(book.getPath());

        // Without a config, the settings dialog for action 11 has three rows.
        helper.handleAction(11);
        Dialog settings = ShadowDialog.getLatestDialog();
        LinearLayout rows = settings.findViewById(ResourceIds2.settinglist);
        assertEquals(3, rows.getChildCount());
        // Row 0's image button switches the open password on and row 1's edit text holds it. OK
        // starts encryption, and idle lets it finish.
        rows.getChildAt(0).findViewById(ResourceIds2.rv_password_item_imagebutton).performClick();
        ((EditText) rows.getChildAt(1).findViewById(ResourceIds2.rv_password_item_edittext)).setText("open12");
        settings.findViewById(R.id.rv_base_dialog2_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(settings.isShowing());
        assertTrue(viewCtrl.q());
        // Loading with no password must throw InvalidPasswordException. If it loads, the
        // AssertionError is not caught by the catch below and fails the test.
        try {
            Loader.loadPDF(book).close();
            throw new AssertionError("opened without its password");
        } catch (InvalidPasswordException expected) {
        }
        // With open12 the file opens and reports itself encrypted.
        try (PDDocument encrypted = Loader.loadPDF(book, "open12")) {
            assertTrue(encrypted.isEncrypted());
        }
    }

    @Test
    public void anEncryptionThatCannotStartTakesItsLoadingDialogDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PDFViewCtrl viewCtrl = new PDFViewCtrl(activity);
        ExtensionsManager manager = new ExtensionsManager(activity, viewCtrl);
        viewCtrl.setUIExtensionsManager(manager);
        manager.attachActivity(activity);
        PdfEncryptHelper helper = new PdfEncryptHelper(activity, viewCtrl);

        // no document is open, so setting up its security fails
        helper.encryptDocument("open12", null, true, true, true, true, true, true, true, null);
        // idle drains what encryptDocument queued before helper.dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(helper.dialog.isShowing());
    }

    @Test
    public void theReaderSetsPasswordsAndPermissionsAndRemovesThemWithTheOwnerPassword() throws Exception {
        File book = new File(RuntimeEnvironment.getApplication().getCacheDir(), "owned.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.A4));
            doc.save(book);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        // PlayerHost hands out one shared reader. init builds it on the container with the raw
        // config, and the book is opened through a DocRequest.
        PlayerHost.getInstance().init(activity, container, false,
                new AnnotConfig(activity.getResources().openRawResource(ResourceIds.uiextensions_config)));
        PdfViewControl reader = PlayerHost.getInstance().getReader();
        DocRequest request = new DocRequest();
        request.setFilePath(book.getPath());
        reader.openDocument(request);
        shadowOf(Looper.getMainLooper()).idle();

        // With the config, the settings dialog has at least eleven rows (index 10 is used), not
        // the three of the first case.
        reader.activateTool("Password Module");
        Dialog settings = ShadowDialog.getLatestDialog();
        LinearLayout rows = settings.findViewById(ResourceIds2.settinglist);
        // Rows 0 and 1 set the open password as before. The clicks on rows 2 and 3 toggle
        // permission switches, and row 10 takes the owner password.
        rows.getChildAt(0).findViewById(ResourceIds2.rv_password_item_imagebutton).performClick();
        ((EditText) rows.getChildAt(1).findViewById(ResourceIds2.rv_password_item_edittext)).setText("open12");
        rows.getChildAt(2).findViewById(ResourceIds2.rv_password_item_imagebutton).performClick();
        rows.getChildAt(3).findViewById(ResourceIds2.rv_password_item_imagebutton).performClick();
        ((EditText) rows.getChildAt(10).findViewById(ResourceIds2.rv_password_item_edittext)).setText("owner34");
        settings.findViewById(R.id.rv_base_dialog2_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Opened with open12, the file denies printing but allows modifying and form filling.
        // Opened with owner34, it grants owner permission.
        try (PDDocument locked = Loader.loadPDF(book, "open12")) {
            assertFalse(locked.getCurrentAccessPermission().canPrint());
            assertTrue(locked.getCurrentAccessPermission().canModify());
            assertTrue(locked.getCurrentAccessPermission().canFillInForm());
        }
        try (PDDocument owned = Loader.loadPDF(book, "owner34")) {
            assertTrue(owned.getCurrentAccessPermission().isOwnerPermission());
        }

        // On the now-protected book, the same tool first shows a password prompt.
        reader.activateTool("Password Module");
        Dialog ownerPrompt = ShadowDialog.getLatestDialog();
        EditText password = ownerPrompt.findViewById(ResourceIds2.fx_dialog_edittext);
        // The open password is refused here: the prompt stays and the failure toast appears. Only
        // owner34 gets through.
        password.setText("open12");
        ownerPrompt.findViewById(ResourceIds2.fx_dialog_ok).performClick();
        assertTrue(ownerPrompt.isShowing());
        assertEquals(activity.getString(StringResources.rv_doc_encrpty_standard_ownerpassword_failed), ShadowToast.getTextOfLatestToast());
        password.setText("owner34");
        ownerPrompt.findViewById(ResourceIds2.fx_dialog_ok).performClick();
        // The right owner password leads to a second dialog whose OK removes the protection. idle
        // lets the save finish.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds2.fx_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The file now loads without a password and is no longer encrypted.
        try (PDDocument open = Loader.loadPDF(book)) {
            assertFalse(open.isEncrypted());
        }
        // The document stays open in the shared reader until close.
        reader.close();
    }
}
