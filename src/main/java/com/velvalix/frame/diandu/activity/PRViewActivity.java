/*
 * Opens a textbook PDF for click-reading and copies the book's settings into global state first.
 * onCreate stores the book id, subject and page limit in AppConfig and reads speed, translation
 * and region display from PrefsUtil. It then wires the bar buttons, the catalog list and the
 * horizontal page strip, opens the book file with initPdf, resets the read mode and fetches the
 * textbook data into DataLoadCallback. Base-class hooks update the page strip, the repeat button
 * and the toasts that guide a repeat selection. showMessage routes every message into the
 * limit-tip popup, which keeps what it was shown for until it is answered.
 */
package com.velvalix.frame.diandu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltero.sdk.pdf.annots.Annot;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.bean.SentenceItem;
import com.velvalix.frame.diandu.utils.DataUtils;
import com.velvalix.frame.diandu.utils.PrefsUtil;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.diandu.view.MoreSettingPopup;
import com.velvalix.frame.diandu.view.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.config.AppConfig;
import app.download.ActivityLauncher;
import app.download.BookOpener;
import app.download.LayoutIds;
import app.download.ReaderSdkManager;
import app.download.ResourceId;
import app.log.Logger2;
import app.net.request.UrlBuilder;
import app.pdfimage.ScreenAnnotHandler;
import app.ui.adapter.CatalogAdapter2;
import app.ui.adapter.ThumbnailAdapter;
import okhttp3.Request;
import reader.sdk.core.pdf.PlayerHost;

/**
 * The click-read screen of a book: the pages with their regions, a bar with the catalog,
 * continuous reading, repeat, the page strip, sharing and the settings, and the tip shown past the
 * free pages.
 */
public class PRViewActivity extends PdfViewBaseActivity {
    /**
     * Log tag for Logger2.
     */
    private static final String TAG = "PRViewActivity";

    /**
     * What the limit tip was shown for, kept until the tip is answered.
     */
    boolean hasPendingItem;
    /**
     * showLimitTip stores its message string here.
     */
    Object pendingItem;
    /**
     * Built on the first showLimitTip and reused by later calls.
     */
    PopupWindow tipPopup;
    List<SentenceItem> sentences;
    /**
     * The book's evaluation groups, as the server last gave them (ConfigCallback).
     */
    List<EvaluateGroup> groups;
    View catalogButton;
    View settingButton;
    private View repeatButton;
    private RecyclerView catalogView;
    private RecyclerView thumbView;
    private CatalogAdapter2 catalogAdapter;
    private ThumbnailAdapter thumbnailAdapter;
    private MoreSettingPopup settingPopup;

    public static void start(Activity activity, BookList.TextbooksBean textbook, boolean notAutoPlay, int page) {
        Intent intent = new Intent(activity, PRViewActivity.class);
        intent.putExtra("textbook", textbook);
        intent.putExtra("page", page);
        // autoPlay is a static field, so the flag is not carried in the intent and is read by
        // whichever screen runs next; notAutoPlay true sets it to false.
        autoPlay = !notAutoPlay;
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getRootView());
        applyOrientation();
        textbook = getIntent().getParcelableExtra("textbook");
        bookId = textbook.id;
        currentPage = getIntent().getIntExtra("page", 0);
        // Other screens read these globals: MathVideoListActivity passes appVersion to
        // MathVideosRequest, and the settings popup here is built with serverUrl.
        AppConfig.appVersion = bookId;
        AppConfig.serverUrl = textbook.subjectId;
        // an unpaid book opens up to its free pages; a paid one has no limit
        AppConfig.dbVersion = ReaderSdkManager.getInstance().isBookCached(bookId) ? Integer.MAX_VALUE : textbook.exPages;
        // The speed is saved as a percentage: the default 100 gives a scale of 1.0, and 150 gives
        // 1.5.
        AppConfig.fontScale = PrefsUtil.getInt2(this, "click_read_speed", 100) / 100f;
        // Translation and region display both default to on when nothing was saved.
        showTranslate = PrefsUtil.getBoolean2(this, "click_read_translate", true);
        ScreenAnnotHandler.enabled = PrefsUtil.getBoolean2(this, "click_read_area_show", true);

        catalogButton = rootView.findViewById(ResourceId.btn_read_catalog);
        settingButton = rootView.findViewById(ResourceId.btn_read_setting);
        repeatButton = rootView.findViewById(ResourceId.btn_read_repeat);
        catalogView = rootView.findViewById(ResourceId.rv_read_catalog);
        thumbView = rootView.findViewById(ResourceId.rv_read_thumbs);
        catalogAdapter = new CatalogAdapter2(this);
        catalogAdapter.setListener(new CatalogItemClickListener(this));
        catalogView.setLayoutManager(new LinearLayoutManager(this));
        catalogView.setAdapter(catalogAdapter);
        catalogView.addOnScrollListener(new ScrollListener(this));
        thumbnailAdapter = new ThumbnailAdapter(this);
        thumbnailAdapter.setOnSelectListener(new PageChangeListener(this));
        thumbView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        thumbView.setAdapter(thumbnailAdapter);
        settingPopup = new MoreSettingPopup(this, AppConfig.serverUrl);
        settingPopup.setListener(new PlayerEventListener(this));

        rootView.findViewById(ResourceId.btn_read_back).setOnClickListener(v -> finish());
        // The same button shows the catalog when it is hidden and hides it when it is shown.
        catalogButton.setOnClickListener(v -> showCatalog(catalogView.getVisibility() != View.VISIBLE));
        rootView.findViewById(ResourceId.btn_read_continue).setOnClickListener(v -> {
            // Continuous reading starts from the selected region, or from the region
            // findResidAnnot returns when none is selected.
            Annot annot = PlayerHost.getInstance().getReader().getSelectedAnnot();
            onAnnotSelected(annot != null ? annot : PlayerHost.getInstance().getReader().findResidAnnot());
        });
        repeatButton.setOnClickListener(v -> {
            // In normal mode the button starts choosing a repeat range; in any other mode it
            // returns the reader to normal.
            if (readMode == com.velvalix.frame.diandu.bean.PlayMode.NORMAL) {
                startRepeatSelect();
            } else {
                resetPlayback(true);
            }
        });
        rootView.findViewById(ResourceId.btn_read_thumbs).setOnClickListener(v ->
                thumbView.setVisibility(thumbView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Fetches "<bookId>.json" from the evaluation URL on the reader SDK's HTTP client;
        // ConfigCallback later calls onConfigErrcode from its own thread.
        rootView.findViewById(ResourceId.btn_read_evaluate).setOnClickListener(v -> ReaderSdkManager.getInstance().getHttpClient()
                .newCall(new Request.Builder().url(UrlBuilder.evaluationUrl(bookId + ".json")).build()).enqueue(new ConfigCallback(this, true)));
        rootView.findViewById(ResourceId.btn_read_videos).setOnClickListener(v -> new ExerciseListCallback(this, this, bookId, AppConfig.getPlatform(), true));
        rootView.findViewById(ResourceId.btn_read_share).setOnClickListener(v -> sharePage());
        settingButton.setOnClickListener(v -> {
            // Both bar buttons are disabled before the settings popup toggles.
            catalogButton.setEnabled(false);
            settingButton.setEnabled(false);
            settingPopup.toggle(settingButton, false);
        });
        initPdf(ResourceUtils.getBookFileName(textbook));
        // readMode is shared by all screens: a new screen starts in normal mode
        resetToNormal();
        // The textbook data arrives asynchronously; DataLoadCallback is handed this activity.
        ReaderSdkManager.getInstance().fetchTextbook(bookId, new DataLoadCallback(this));
    }

    @Override
    protected void onDestroy() {
        // The reader is released before the base class tears down.
        releaseReader();
        super.onDestroy();
    }

    /**
     * Moves the reader and highlights the same page in the strip, so the two stay in step.
     */
    void jumpToPage(int page) {
        PlayerHost.getInstance().getReader().setCurrentPage(page);
        thumbnailAdapter.setSelected(page);
    }

    void closeCatalog() {
        catalogView.setVisibility(View.GONE);
    }

    void showCatalog(boolean show) {
        catalogView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call replaces the pending message. The popup is inflated once, with handlers for the
     * panel, OK and close, and is created focusable. It is shown centred only when not already
     * showing, so repeated messages never stack popups.
     */
    void showLimitTip(String from) {
        hasPendingItem = true;
        pendingItem = from;
        if (tipPopup == null) {
            View view = LayoutInflater.from(this).inflate(LayoutIds.pop_limit_tip, null);
            view.findViewById(ResourceId.ll_limit_panel).setOnClickListener(new PanelClickListener(this));
            view.findViewById(ResourceId.btn_limit_ok).setOnClickListener(new ClearClickListener(this));
            view.findViewById(ResourceId.btn_limit_close).setOnClickListener(new ResetClickListener(this));
            tipPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        if (!tipPopup.isShowing()) {
            tipPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    void onSentencesLoaded(List<SentenceItem> list) {
        // A null list leaves both chapters and the catalog as they were.
        if (list != null) {
            chapters = list;
            catalogAdapter.setItems(list);
        }
    }

    /**
     * Opens the evaluation of the shown chapter's groups; ConfigCallback calls it on its own thread once they are there.
     */
    void onConfigErrcode(boolean failed) {
        // With no current chapter every group is passed. Otherwise DataUtils.filterGroups keeps
        // the groups inside the chapter's display-index range, from getDisplayIndex to
        // getEndDisplayIndex.
        runOnUiThread(() -> ActivityLauncher.getInstance().startEvaluate(this, bookId, currentPage, chapterId, chapterName, currentChapter == null
                ? groups : DataUtils.filterGroups(groups, currentChapter.getDisplayIndex(), currentChapter.getEndDisplayIndex())));
    }

    /**
     * The knowledge videos of the shown lesson (the chapter id), each played through its signed url.
     */
    void showExercises() {
        // chapterId must parse as an integer, or parseInt throws NumberFormatException. Play mode
        // 1 makes PRPlayerActivity fetch each video through VideoUrlCallback instead of playing
        // the id directly.
        startActivity(new Intent(this, MathVideoListActivity.class).putExtra("lesson_id", Integer.parseInt(chapterId)).putExtra("play_mode", 1));
    }

    void refresh() {
        PlayerHost.getInstance().getReader().refreshView();
    }

    void dismissMenu() {
        settingPopup.hidePopup();
    }

    /**
     * Either value of all returns the reader to normal mode.
     */
    void resetPlayback(boolean all) {
        resetToNormal();
    }

    /**
     * Any catalog scroll closes the settings popup.
     */
    void onListScrolled(boolean scrolled) {
        dismissMenu();
    }

    /**
     * Draws the shown page into an image and asks before sharing it.
     */
    private void sharePage() {
        try {
            // The image has the container's current size; if the container is not laid out yet, a
            // zero width or height makes createBitmap throw, and the catch below logs it.
            Bitmap bitmap = Bitmap.createBitmap(pdfContainer.getWidth(), pdfContainer.getHeight(), Bitmap.Config.ARGB_8888);
            pdfContainer.draw(new Canvas(bitmap));
            // One file per book and page in the cache directory, so sharing the same page again
            // overwrites it. For example, book "b1" on page 3 gives share_b1_3.png.
            File file = new File(getCacheDir(), "share_" + bookId + "_" + currentPage + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The stream is closed before the dialog opens, so the file is complete when the
                // confirm listener receives its path.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            new AlertDialog.Builder(this).setMessage(com.valrevio.clickread.R.string.read_share_title)
                    .setPositiveButton(com.valrevio.clickread.R.string.read_share_ok, new ConfirmDialogListener(this, file.getAbsolutePath()))
                    .setNegativeButton(com.valrevio.clickread.R.string.read_share_cancel, new NoOpDialogListener(this))
                    .show();
        } catch (Exception e) {
            // Every failure, from drawing to writing, is only logged; the user sees no dialog.
            Logger2.warn(TAG, "share failed " + e);
        }
    }

    @Override
    protected void showMessage(String msg) {
        // Every message from the base class is shown in the limit tip.
        showLimitTip(msg);
    }

    @Override
    protected void onRepeatStart() {
        repeatButton.setSelected(true);
        ToastUtil.makeToastWithDuration(this, "请点击复读的第一句", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onLoadState(boolean present) {
        if (present) {
            // The page strip gets one entry per document page, selects the current page, and the
            // view is refreshed 300 ms later by DelayedRefreshTask.
            pageCount = pdfDocument.getPageCount();
            thumbnailAdapter.setItems(BookOpener.buildPages(pageCount, 0, "", 0));
            thumbnailAdapter.setSelected(currentPage);
            rootView.postDelayed(new DelayedRefreshTask(this), 300);
        } else {
            // Without a loaded document the catalog is hidden.
            catalogView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSelectionStart() {
        ToastUtil.makeToastWithDuration(this, "请点击复读的最后一句", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPlayStateChanged(boolean playing) {
        Logger2.warn(TAG, "playing " + playing);
    }

    @Override
    protected void onRepeatSelect() {
        Logger2.warn(TAG, "repeat " + resDataList.getSize());
    }

    @Override
    protected void onSelectionEnd() {
        // Ends the repeat selection: the button is deselected and the page view may scroll again.
        repeatButton.setSelected(false);
        noScrollView.setCanScroll(true);
    }
}
