/*
 * Drives the reading screen end to end: tapping regions, repeat and continuous reading, catalog
 * and strip navigation, settings, sharing, evaluation and video entries, reopening, and retrying
 * after a failed load. openBook writes the book record, PDF, catalog and two audio files, sets up
 * the SDK, registers this test on EventBus and calls open, which starts the screen and polls until
 * opened() holds. PlayEvent and ExerciseGroup posts are collected into played and logs, and the
 * tests check those lists together with the screen's views and fields. close destroys the screen
 * if it is still alive and unregisters from EventBus.
 */
package com.velvalix.frame.diandu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.ExerciseGroup;
import com.velvalix.frame.diandu.bean.ReadSentence;
import com.velvalix.frame.diandu.utils.PrefsUtil;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.diandu.view.indicatorseekbar.IndicatorSeekBar;
import com.zaltero.sdk.PDFViewCtrl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import app.download.BookOpener;
import app.download.ReaderSdkManager;
import app.download.ResourceId;
import app.download.SdkTestBase;
import app.net.holder.PlayEvent;
import app.net.holder.ShareParams;
import reader.sdk.core.pdf.PlayerHost;

/**
 * The reading screen, opened by the host through BookOpener on a book the stand-in server serves:
 * page 0 has the click-read regions r1 and r2 with their audio, page 1 has r3, whose audio the server lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickReadTest extends SdkTestBase {
    /**
     * The same record is written for the server and parsed for BookOpener, so both use id b1;
     * book_url matches the PDF path written in openBook, and the tests expect page index 1 to open
     * and index 2 to show the tip.
     */
    static final String BOOK_JSON = "{\"id\":\"b1\",\"book_id\":\"b1\",\"book_name\":\"English 1\",\"subject_id\":\"12\","
            + "\"book_url\":\"/pub_cloud/52/b1/b1.pdf\",\"ex_pages\":1}";
    /**
     * File names of played resources in order, plus "end" for each event that has no resource.
     */
    final List<String> played = new ArrayList<>();
    final List<ExerciseGroup> logs = new ArrayList<>();
    ActivityController<PRViewActivity> controller;
    PRViewActivity screen;

    @Before
    public void openBook() throws Exception {
        write("textbooks/b1.json", BOOK_JSON);
        write("files/pub_cloud/52/b1/b1.pdf", book());
        // 20 and 10 frames last about 0.52 s and 0.26 s; no s3 file is written.
        write("files/pub_cloud/23/b1/s1.mp3", silentMp3(20));
        write("files/pub_cloud/23/b1/s2.mp3", silentMp3(10));
        // The three catalog rows begin at page indices 0, 1 and 2, so chooseChapter(n) targets
        // page n.
        write("catalog/b1.json", "{\"errcode\":110,\"bookID\":\"b1\",\"catalog\":[{\"beginIndex\":0,\"beginPageName\":\"1\","
                + "\"endIndex\":0,\"nodeID\":\"1\",\"nodeName\":\"Unit 1\",\"children\":[]},{\"beginIndex\":1,\"beginPageName\":\"2\","
                + "\"endIndex\":1,\"nodeID\":\"2\",\"nodeName\":\"Unit 2\",\"children\":[]},"
                + "{\"beginIndex\":2,\"beginPageName\":\"3\",\"endIndex\":2,\"nodeID\":\"3\",\"nodeName\":\"Unit 3\",\"children\":[]}]}");
        // synced (a tablet) in landscape, else a phone: portrait and the unsynced evaluation screens
        AppConfig.isSynced = org.robolectric.RuntimeEnvironment.getQualifiers().contains("land");
        initSdk(false, null);
        Results results = new Results();
        ReaderSdkManager.getInstance().openBook("u1", results);
        results.next();
        // Registered before open so that events sent while opening arrive; open then clears played
        // so each test starts from an empty list.
        EventBus.getDefault().register(this);
        open();
    }

    // the host opens the book through BookOpener
    void start() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BookOpener.getInstance().openBook(host, new Gson().fromJson(BOOK_JSON, BookList.TextbooksBean.class), false, 0);
        // The intent BookOpener started from the host is used to build the screen, so it gets the
        // same extras a real launch would.
        Intent started = shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(PRViewActivity.class, started).setup();
        screen = controller.get();
    }

    void open() throws Exception {
        start();
        // the book, its catalog and the page's audio come from the server (slower under load)
        for (int i = 0; i < 600 && !opened(); i++) {
            // Up to 600 rounds of idling plus 50 ms sleeps, about 30 s; the waitFor that follows
            // fails the test if the screen still has not opened.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        waitFor(this::opened);
        played.clear();
    }

    /**
     * Ready means the book is loaded, chapters are set and both audio files are in the cache, and
     * the loading overlay is either gone or showing its retry button, which covers the landscape
     * case where page 1's audio fails.
     */
    boolean opened() {
        return screen.loaded && screen.chapters != null && new File(AppConfig.cachePath, "pub_cloud/23/b1/s1.mp3").exists()
                && new File(AppConfig.cachePath, "pub_cloud/23/b1/s2.mp3").exists()
                && (screen.findViewById(ResourceId.read_load_res_rel).getVisibility() == View.GONE
                || screen.findViewById(ResourceId.read_load_res_but).getVisibility() == View.VISIBLE);
    }

    @After
    public void close() {
        // Several tests destroy the screen themselves, so it is destroyed here only if it is still
        // alive.
        if (!screen.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPlay(PlayEvent event) {
        // Any state other than TYPE_DEFAULT adds the file name.
        if (event.getResource() == null) {
            played.add("end");
        } else if (event.getState() != PlayEvent.TYPE_DEFAULT) {
            played.add(event.getResource().getDataSource().getFileName());
        }
    }

    @Subscribe
    public void onLog(ExerciseGroup log) {
        logs.add(log);
    }

    @Test
    public void tappingARegionPlaysItsAudioAndTheCloseSendsTheReadingLog() throws Exception {
        // y 520 lies in r1 (500..540); destroying the screen then sends the reading log that is
        // checked below.
        tap(0, 200, 520);
        waitFor(() -> played.contains("end"));
        controller.pause().stop().destroy();

        assertEquals("/pub_cloud/23/b1/s1.mp3", played.get(0));
        ExerciseGroup log = logs.get(0);
        ReadSentence sentence = log.getItems().get(0);
        assertEquals("s1", sentence.getS_id());
        assertEquals("1", sentence.getG_id());
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTwoPagesShowAndBothPagesAudioIsFetched() throws Exception {
        assertEquals(screen.landscapeMode, screen.orientation);
        // page 1's audio is missing on the server: the overlay offers a retry
        waitFor(() -> screen.findViewById(ResourceId.read_load_res_but).getVisibility() == View.VISIBLE);
        tap(0, 200, 520);

        waitFor(() -> played.contains("end"));
        assertEquals("/pub_cloud/23/b1/s1.mp3", played.get(0));
    }

    @Test
    public void twoRegionsTappedInRepeatModeRepeatTheRange() throws Exception {
        // With repeat on, the taps hit r1 (520) and then r2 (420 in 400..440), and playback goes
        // s1, s2 and back to s1.
        screen.findViewById(ResourceId.btn_read_repeat).performClick();
        tap(0, 200, 520);
        tap(0, 200, 420);

        waitFor(() -> played.size() >= 3);
        assertEquals("[/pub_cloud/23/b1/s1.mp3, /pub_cloud/23/b1/s2.mp3, /pub_cloud/23/b1/s1.mp3]", played.subList(0, 3).toString());
    }

    @Test
    public void aRegionWhoseAudioIsMissingSaysSo() throws Exception {
        chooseChapter(1);
        assertEquals(1, screen.currentPage);
        // the page's audio fails to download: the overlay offers a retry
        waitFor(() -> screen.findViewById(ResourceId.read_load_res_but).getVisibility() == View.VISIBLE);
        // y 320 lies in r3 (300..340) on page 1; the test expects the toast and only an "end"
        // event.
        tap(1, 200, 320);

        waitFor(() -> ShadowToast.getLatestToast() != null);
        TextView text = ShadowToast.getLatestToast().getView().findViewById(ResourceId.toast_text);
        assertEquals("未找到资源文件", text.getText().toString());
        assertEquals("[end]", played.toString());
    }

    @Test
    public void aChapterChosenInTheCatalogIsShownAndKeptAsTheLastPage() throws Exception {
        chooseChapter(1);
        // Pausing is what the test relies on to store the last page under key b1 in
        // book_last_read.
        controller.pause();

        assertEquals(1, PlayerHost.getInstance().getReader().getCurrentPage());
        assertEquals(View.GONE, screen.findViewById(ResourceId.rv_read_catalog).getVisibility());
        assertEquals(1, screen.getSharedPreferences("book_last_read", 0).getInt("b1", -1));
    }

    @Test
    public void aPageChosenInTheStripIsShownAndOnePastTheFreePagesShowsTheTip() throws Exception {
        screen.findViewById(ResourceId.btn_read_thumbs).performClick();
        RecyclerView strip = screen.findViewById(ResourceId.rv_read_thumbs);
        // Laid out 2000 wide so all three page items are bound as children 0 to 2.
        strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 2000, 240);
        strip.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, PlayerHost.getInstance().getReader().getCurrentPage());

        // Page index 2 does not open: the page stays 1 and the tip shows.
        strip.getChildAt(2).performClick();
        assertEquals(1, PlayerHost.getInstance().getReader().getCurrentPage());
        assertTrue(screen.tipPopup.isShowing());
    }

    @Test
    public void continuousReadingFollowsTheChainUpToTheFreePagesAndThenShowsTheTip() throws Exception {
        // The chain plays s1 and then s2, reaches page 2, ends and shows the tip.
        screen.findViewById(ResourceId.btn_read_continue).performClick();

        // the tip comes on the main thread after the end of playing
        waitFor(() -> played.contains("end") && screen.tipPopup != null && screen.tipPopup.isShowing());
        assertEquals("[/pub_cloud/23/b1/s1.mp3, /pub_cloud/23/b1/s2.mp3, end]", played.toString());
    }

    @Test
    public void continuousReadingAfterATapReadsTheChainAndTheCloseEndsThePlayer() throws Exception {
        tap(0, 200, 520);
        waitFor(() -> played.contains("end"));
        played.clear();
        screen.findViewById(ResourceId.btn_read_continue).performClick();

        waitFor(() -> played.contains("end") && screen.tipPopup != null && screen.tipPopup.isShowing());
        assertEquals("[/pub_cloud/23/b1/s1.mp3, /pub_cloud/23/b1/s2.mp3, end]", played.toString());
        // The reading thread must end once the screen is destroyed; waitFor fails if it stays
        // alive.
        Thread player = screen.readController;
        controller.pause().stop().destroy();
        waitFor(() -> !player.isAlive());
    }

    @Test
    public void theSettingsSetTheSpeedAndTheTranslationLine() throws Exception {
        screen.findViewById(ResourceId.btn_read_setting).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(ResourceId.rl_translate).getVisibility());
        IndicatorSeekBar speed = popup.getContentView().findViewById(ResourceId.isb_speed);
        // Progress 100 is expected to give speed 200 in prefs and a fontScale of 2.0;
        // onStopTrackingTouch is called to act as the end of a drag.
        speed.setProgress(100);
        speed.onStopTrackingTouch(speed);
        ((CompoundButton) popup.getContentView().findViewById(ResourceId.translate_switch)).setChecked(false);
        popup.dismiss();

        assertEquals(2.0f, AppConfig.fontScale, 0.001f);
        assertTrue(screen.findViewById(ResourceId.btn_read_setting).isEnabled());
        tap(0, 200, 520);
        waitFor(() -> played.contains("end"));
        assertEquals(View.GONE, screen.findViewById(ResourceId.tv_read_translate).getVisibility());
        assertEquals(200, PrefsUtil.getInt2(screen, "click_read_speed", 100));
        assertFalse(PrefsUtil.getBoolean2(screen, "click_read_translate", true));
    }

    @Test
    public void aChapterPastTheFreePagesOfAnUnpaidBookShowsTheTip() throws Exception {
        // Row 2 starts at page 2, so the page stays 0 and the tip shows; its OK button closes it
        // and leaves no pending item.
        chooseChapter(2);

        assertEquals(0, screen.currentPage);
        assertTrue(screen.tipPopup.isShowing());
        screen.tipPopup.getContentView().findViewById(ResourceId.btn_limit_ok).performClick();
        assertFalse(screen.tipPopup.isShowing());
        assertFalse(screen.hasPendingItem);
    }

    @Test
    public void sharingThePagePostsItsImageForTheHost() throws Exception {
        Shares host = new Shares();
        // The host subscriber is registered only around the share; the dialog's positive button
        // confirms it, after which the screen is finishing.
        EventBus.getDefault().register(host);
        screen.findViewById(ResourceId.btn_read_share).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(host);

        assertEquals("b1", host.shared.get(0).title);
        assertTrue(new File(host.shared.get(0).imagePath).length() > 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theEvaluationEntryOpensTheShownChaptersGroupsWhichTheRefusedLicenceKeepsClosed() throws Exception {
        // Two groups are written for chapter 1, and the second gets startSentence and endSentence
        // of 1; the intent is expected to carry one group, and in GuideReadActivity readState "2"
        // starts no activity.
        write("evaluation/b1.json", "{\"errcode\":\"110\",\"list\":[{\"chapterId\":\"1\",\"groups\":[" + String.format(GuideReadTest.GROUP, 1) + ","
                + String.format(GuideReadTest.GROUP, 2).replace("\"items\"", "\"startSentence\":1,\"endSentence\":1,\"items\"") + "]}]}");
        screen.findViewById(ResourceId.btn_read_evaluate).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(GuideReadActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(1, guide.getParcelableArrayListExtra("groups").size());
        GuideReadActivity read = Robolectric.buildActivity(GuideReadActivity.class, guide).setup().get();
        waitFor(() -> read.requestDone);
        read.findViewById(ResourceId.tv_start).performClick();
        assertEquals("2", read.readState);
        assertEquals(null, shadowOf(read).getNextStartedActivity());
    }

    @Test
    public void theVideoEntryListsTheShownLessonsVideos() throws Exception {
        // Videos for lessons 1 and 2; the list is expected to hold only lesson 1's "Adding", with
        // play_mode 1.
        write("knowledges/b1.json", "{\"groups\":[{\"lessonId\":\"1\",\"knowledges\":[{\"id\":\"videos/k1.mp4\",\"name\":\"Adding\"}]},"
                + "{\"lessonId\":\"2\",\"knowledges\":[{\"id\":\"videos/k2.mp4\",\"name\":\"Taking away\"}]}]}");
        screen.findViewById(ResourceId.btn_read_videos).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent videos = shadowOf(screen).getNextStartedActivity();
        assertEquals(MathVideoListActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(1, videos.getIntExtra("play_mode", 0));
        MathVideoListActivity list = Robolectric.buildActivity(MathVideoListActivity.class, videos).setup().get();
        assertEquals("Adding", list.knowledges.get(0).getName());
        assertEquals(1, list.knowledges.size());
    }

    @Test
    public void aBookOnDiskOpenedTwiceInARowShowsItsPageAndPlaysATappedRegionTheSecondTime() throws Exception {
        // The book opens twice more from disk; after the second open the strip still has 3 items
        // and the tap plays s1.
        controller.pause().stop().destroy();
        open();
        controller.pause().stop().destroy();
        open();
        tap(0, 200, 520);

        waitFor(() -> played.contains("end"));
        assertEquals(3, ((RecyclerView) screen.findViewById(ResourceId.rv_read_thumbs)).getAdapter().getItemCount());
        assertEquals("/pub_cloud/23/b1/s1.mp3", played.get(0));
    }

    @Test
    public void theRetryAfterAFailedLoadShowsTheBook() throws Exception {
        controller.pause().stop().destroy();
        // Both the served PDF and the cached book file are removed so the online load fails; after
        // the failure message appears, the PDF is written back and retry loads it.
        new File(data, "files/pub_cloud/52/b1/b1.pdf").delete();
        new File(ResourceUtils.getBookFilePath(screen.textbook)).delete();
        start();
        TextView message = screen.findViewById(ResourceId.read_load_res_tv);
        waitFor(() -> "在线加载失败".contentEquals(message.getText()));
        write("files/pub_cloud/52/b1/b1.pdf", book());
        screen.findViewById(ResourceId.read_load_res_but).performClick();

        waitFor(this::opened);
        assertTrue(find(screen.getWindow().getDecorView()) != null);
    }

    @Test
    public void aScreenOpenedAfterAContinuousReadingPlaysOneRegionOnATap() throws Exception {
        // After a continuous reading and reopening the screen, a tap plays only s1 and then ends,
        // without following the chain.
        screen.findViewById(ResourceId.btn_read_continue).performClick();
        waitFor(() -> played.contains("end") && screen.tipPopup != null && screen.tipPopup.isShowing());
        controller.pause().stop().destroy();
        open();
        tap(0, 200, 520);

        waitFor(() -> played.contains("end"));
        assertEquals("[/pub_cloud/23/b1/s1.mp3, end]", played.toString());
    }

    /**
     * Collects ShareParams posted on EventBus while it is registered.
     */
    public static class Shares {
        final List<ShareParams> shared = new ArrayList<>();

        @Subscribe
        public void onShare(ShareParams params) {
            shared.add(params);
        }
    }

    // opens the catalog and chooses its row
    void chooseChapter(int row) {
        screen.findViewById(ResourceId.btn_read_catalog).performClick();
        RecyclerView catalog = screen.findViewById(ResourceId.rv_read_catalog);
        // Laid out 560 by 800 so the catalog's rows exist as children before one is clicked.
        catalog.measure(View.MeasureSpec.makeMeasureSpec(560, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        catalog.layout(0, 0, 560, 800);
        catalog.getChildAt(row).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // presses the page at a point given in PDF coordinates of page 0
    void tap(int page, float x, float y) {
        PDFViewCtrl view = find(screen.pdfContainer);
        PointF point = new PointF(x, y);
        // The same PointF is passed to both calls and read again for the touch events, so the
        // events use whatever values those calls leave in it.
        view.d(point, point, page);
        view.b(point, point, page);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, point.x, point.y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order; it returns the first PDFViewCtrl found, or null.
     */
    static PDFViewCtrl find(View view) {
        if (view instanceof PDFViewCtrl) {
            return (PDFViewCtrl) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PDFViewCtrl found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A three-page book: regions r1 (y 500..540) and r2 (y 400..440) on page 0, r3 (y 300..340) on page 1;
     * the chain goes from r1 to r2 and on to page 2.
     */
    static byte[] book() throws Exception {
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                doc.addPage(new PDPage(PDRectangle.A4));
            }
            // Each region's rectangle spans y to y + 40, which gives the ranges above.
            region(doc, 0, "r1", 500, "s1", "r1,0,r2,0,1");
            region(doc, 0, "r2", 400, "s2", "r2,2,r4,0,2");
            region(doc, 1, "r3", 300, "s3", "r3,1,0,0,1");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    /**
     * Builds a Screen annotation from a raw dictionary, with JSON contents holding resid, type 3,
     * page, sentence id, audio path, text, translation, chain and an outline path. For r1 the file
     * name is /pub_cloud/23/b1/s1.mp3 and the path is "100,500;300,500;300,540".
     */
    static void region(PDDocument doc, int page, String resid, int y, String sentence, String chain) throws Exception {
        COSDictionary dict = new COSDictionary();
        dict.setName(COSName.TYPE, "Annot");
        dict.setName(COSName.SUBTYPE, "Screen");
        PDAnnotation region = PDAnnotation.createAnnotation(dict);
        region.setRectangle(new PDRectangle(100, y, 200, 40));
        region.setContents("{\"resid\":\"" + resid + "\",\"type\":3,\"id\":\"" + resid + "\",\"page\":\"" + page + "\",\"index\":\"1\","
                + "\"sentenceId\":\"" + sentence + "\",\"fileName\":\"/pub_cloud/23/b1/" + sentence + ".mp3\",\"text\":\"Hello.\","
                + "\"translation\":\"你好。\",\"data\":\"" + chain + "\",\"paths\":[\"100," + y + ";300," + y + ";300," + (y + 40) + "\"]}");
        doc.getPage(page).getAnnotations().add(region);
    }

    // MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, mono) of silence
    static byte[] silentMp3(int frames) {
        // Each frame is a 417-byte slot with four header bytes at its start and zeros after; at
        // about 26 ms per frame, 20 frames last about 0.52 s.
        byte[] mp3 = new byte[417 * frames];
        for (int i = 0; i < frames; i++) {
            mp3[417 * i] = (byte) 0xFF;
            mp3[417 * i + 1] = (byte) 0xFB;
            mp3[417 * i + 2] = (byte) 0x90;
            mp3[417 * i + 3] = (byte) 0xC0;
        }
        return mp3;
    }
}
