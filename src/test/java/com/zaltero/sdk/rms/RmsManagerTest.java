/*
 * Checks RmsManager's protection round trip on a one-page PDF. decryptFile, run for one email,
 * replaces report.pdf with report.ppdf, whose bytes no longer contain the PDF header. loadPpdf
 * then restores the exact original bytes for a manager signed in with the same email. For another
 * email the output path stays empty and the manager remains in ppdf mode.
 */
package com.zaltero.sdk.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.za;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RmsManagerTest {

    private static RmsManager signedIn(PDFViewCtrl viewCtrl, String email) {
        // Each call builds a fresh manager, so the managers below differ only in the email given.
        RmsManager manager = new RmsManager(viewCtrl);
        za settings = new za();
        settings.b("Settings", "RMS_EMAIL_KEY", email);
        manager.setSettings(settings);
        return manager;
    }

    @Test
    public void aDocumentProtectedWithItsOwnersPolicyOpensForTheOwnerOnly() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PDFViewCtrl viewCtrl = new PDFViewCtrl(activity);
        File book = new File(activity.getCacheDir(), "report.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(book);
        }
        // The original bytes, kept to compare with what the owner gets back.
        byte[] plain = Files.readAllBytes(book.toPath());

        signedIn(viewCtrl, "owner@example.com").decryptFile(book.getPath());
        File protectedFile = new File(activity.getCacheDir(), "report.ppdf");
        assertFalse(book.exists());
        // ISO-8859-1 maps each byte to one char, so the header search works on binary data.
        assertFalse(new String(Files.readAllBytes(protectedFile.toPath()), "ISO-8859-1").contains("%PDF-"));

        RmsManager owner = signedIn(viewCtrl, "owner@example.com");
        owner.loadPpdf(protectedFile.getPath());
        assertArrayEquals(plain, Files.readAllBytes(new File(owner.getOutputPath()).toPath()));
        assertEquals(1, owner.getPermissions());

        RmsManager other = signedIn(viewCtrl, "other@example.com");
        other.loadPpdf(protectedFile.getPath());
        assertEquals("", other.getOutputPath());
        assertTrue(other.isPpdfMode());
    }
}
