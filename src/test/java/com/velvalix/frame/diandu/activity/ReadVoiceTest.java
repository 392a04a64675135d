/*
 * Opens a generated one-page PDF book in PRViewActivity, then runs ReadVoiceTestActivity on page 0
 * with a synthetic recorded voice. The book JSON, the PDF and the sentence audio are written to
 * the paths named by the book entry and the region's JSON, and then the SDK is initialised. The
 * book is opened through BookOpener, so the reading screen is built from the intent it starts. The
 * test screen is launched only after the reading screen reports loaded, and its first result must
 * pair the recognised words with a positive score.
 */
package com.velvalix.frame.diandu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.download.BookOpener;
import app.download.ReaderSdkManager;
import app.download.SdkTestBase;
import com.google.gson.Gson;
import com.velvalix.frame.diandu.bean.BookList;

import java.io.ByteArrayOutputStream;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The listen-and-repeat test on the page of a book open in the reading screen: one region whose sentence is
 * "Good morning".
 */
@RunWith(RobolectricTestRunner.class)
public class ReadVoiceTest extends SdkTestBase {
    /**
     * book_url names the PDF that the test writes under files/pub_cloud/52/b1.
     */
    static final String BOOK_JSON = "{\"id\":\"b1\",\"book_id\":\"b1\",\"book_name\":\"English 1\",\"subject_id\":\"12\","
            + "\"book_url\":\"/pub_cloud/52/b1/b1.pdf\",\"ex_pages\":1}";

    @After
    public void quiet() {
        // The audio source is static shadow state, so it is cleared after each test to stop this
        // tone feeding a later recorder.
        ShadowAudioRecord.clearSource();
    }

    static byte[] book() throws Exception {
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.A4));
            // The annotation is built by hand from a dictionary with subtype Screen, and the
            // region's JSON is then stored in its contents.
            COSDictionary dict = new COSDictionary();
            dict.setName(COSName.TYPE, "Annot");
            dict.setName(COSName.SUBTYPE, "Screen");
            PDAnnotation region = PDAnnotation.createAnnotation(dict);
            // PDRectangle(x, y, width, height) spans x 100 to 300 and y 500 to 540, the same
            // corners listed in the region's paths string.
            region.setRectangle(new PDRectangle(100, 500, 200, 40));
            region.setContents("{\"resid\":\"r1\",\"type\":3,\"id\":\"r1\",\"page\":\"0\",\"index\":\"1\",\"sentenceId\":\"s1\","
                    + "\"fileName\":\"/pub_cloud/23/b1/s1.mp3\",\"audioFile\":\"/pub_cloud/23/b1/s1.mp3\",\"text\":\"Good morning.\",\"content\":\"Good morning.||0,1||Good morning\","
                    + "\"data\":\"r1,0,0,0,1\",\"paths\":[\"100,500;300,500;300,540\"]}");
            doc.getPage(0).getAnnotations().add(region);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    @Test
    public void theSentenceIsPlayedReadBackAndItsRecognisedWordsListedWithTheScore() throws Exception {
        write("textbooks/b1.json", BOOK_JSON);
        write("files/pub_cloud/52/b1/b1.pdf", book());
        write("files/pub_cloud/23/b1/s1.mp3", ClickReadTest.silentMp3(10));
        initSdk(false, null);
        Results results = new Results();
        ReaderSdkManager.getInstance().openBook("u1", results);
        results.next();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BookOpener.getInstance().openBook(host, new Gson().fromJson(BOOK_JSON, BookList.TextbooksBean.class), false, 0);
        // The reading screen is built from the intent that BookOpener started on the plain host
        // activity.
        ActivityController<PRViewActivity> reading = Robolectric.buildActivity(PRViewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        waitFor(() -> reading.get().loaded);
        // the reader repeats the sentence for a second
        int[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // at[0] keeps counting across calls, so only the first 16000 samples of the whole
                // recording carry the tone, peaking at 8000. Every later read is silence.
                for (int i = 0; i < sizeInShorts; i++, at[0]++) {
                    audioData[offsetInShorts + i] = at[0] < 16000 ? (short) (8000 * Math.sin(at[0] * 0.2)) : 0;
                }
                return sizeInShorts;
            }
        });

        Intent intent = new Intent(reading.get(), ReadVoiceTestActivity.class).putExtra("page", 0);
        ActivityController<ReadVoiceTestActivity> test = Robolectric.buildActivity(ReadVoiceTestActivity.class, intent).setup();
        waitFor(() -> !test.get().results.isEmpty());

        // The first result's words come back as Goodmorning with no space, while the region text
        // is Good morning.
        assertEquals("Goodmorning", test.get().results.get(0).getFirst());
        assertTrue(Integer.parseInt(test.get().results.get(0).getSecond()) > 0);
        // Both controllers are torn down, the test screen before the reading screen it was opened
        // from.
        test.pause().stop().destroy();
        reading.pause().stop().destroy();
    }
}
