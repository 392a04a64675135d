/*
 * Builds a one-page PDF with PDFBox holding two lines of 20-point Helvetica, opens it in
 * PDFViewCtrl, and checks that a TextSelector range crossing the line break gives the joined text,
 * one rectangle per line and bounds covering both lines.
 */
package app.pdf.annot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.PDFPage;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextSelectorTest {

    @Test
    public void aRangeOverTwoLinesGivesItsTextAndOneRectangleALine() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "lines.pdf");
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 20);
                content.setLeading(30);
                // Text starts at x 72, y 700 in page points; with a leading of 30 the second
                // baseline is at 670.
                content.newLineAtOffset(72, 700);
                content.showText("Hello world");
                content.newLine();
                content.showText("Second line");
                content.endText();
            }
            document.save(file);
        }
        PDFViewCtrl viewCtrl = new PDFViewCtrl(context);
        viewCtrl.a(file.getPath(), null);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        PDFPage page = viewCtrl.getDoc().a(0);

        TextSelector selector = new TextSelector(viewCtrl);
        // Indexes count characters with nothing between the lines: "Hello " puts w at 6, "world"
        // ends at 10, and "Second" runs 11 to 16, so extending to 16 and then back to 6 covers
        // "worldSecond".
        selector.extendSelection(page, 16);
        selector.extendSelection(page, 6);

        assertEquals("worldSecond", selector.getSelectedText(page));
        assertEquals(2, selector.getRects().size());
        // Page y grows upward, so the box must reach above the first baseline and below the
        // second.
        assertTrue(selector.getBounds().top > 700 && selector.getBounds().bottom < 670);
    }
}
