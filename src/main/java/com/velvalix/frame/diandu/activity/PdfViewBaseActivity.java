/*
 * Abstract reader screen that opens a textbook PDF through the shared PlayerHost reader, downloads
 * the audio behind each page's annotations and plays it through a PlayThread. initPdf must run
 * after onCreate: it needs pdfContainer, sets up the reader and its listeners, and creates
 * resDataList, which the selection and play methods use without null checks. Annotation taps
 * arrive as AnnotEvent, player progress as PlayEvent and download progress as DownloadEvent, all
 * over EventBus. readMode decides whether a tap plays one sentence, builds a repeat range or plays
 * on. recordPlay collects played sentences in recordList, and releaseReader posts them as an
 * ExerciseGroup while closing the reader and stopping both threads.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltero.sdk.pdf.annots.Annot;
import com.velvalix.frame.diandu.bean.AnnotInfo;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.ExerciseGroup;
import com.velvalix.frame.diandu.bean.PlayManager;
import com.velvalix.frame.diandu.bean.PlayMode;
import com.velvalix.frame.diandu.bean.ReadSentence;
import com.velvalix.frame.diandu.bean.ResourceData;
import com.velvalix.frame.diandu.bean.SentenceItem;
import com.velvalix.frame.diandu.utils.DataUtils;
import com.velvalix.frame.diandu.utils.NativeLibUtil;
import com.velvalix.frame.diandu.utils.PrefsUtil;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.diandu.view.LoadingView;
import com.velvalix.frame.diandu.view.ParentNoScrollView;
import com.velvalix.frame.diandu.view.ToastUtil;

import analytics.agent.AnalyticsAgent;
import app.log.Logger2;
import app.util.StringUtils;
import app.download.LayoutIds;
import app.download.ResourceId;
import app.download.ResourceIds;
import app.config.AppConfig;
import app.net.holder.DownloadEvent;
import app.net.holder.PlayEvent;
import reader.sdk.core.module.event.ShowBuyEvent;
import app.pdfimage.PdfImageModule;
import app.callback.PlayListener;
import app.audio.download.PlayThread;
import app.audio.download.ResourceDownloadThread;
import reader.sdk.core.pdf.PlayerHost;
import app.reader.sdk.pdf.model.DocRequest;
import app.reader.core.model.event.AnnotEvent;
import app.ui.ext.config.AnnotConfig;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class PdfViewBaseActivity extends BaseAppActivity {

    protected View rootView;
    protected Context context;
    protected ParentNoScrollView noScrollView;
    /**
     * Page the reader shows. It is saved as the last-read page in onPause and used to find the
     * current chapter.
     */
    protected int currentPage = 0;

    /**
     * Holds one entry per sentence played in this session; a sentence played again gets its new
     * duration added to its existing entry. saveReadLog posts the list.
     */
    private List<ReadSentence> recordList = new ArrayList<>();

    /**
     * Set once in onCreate and sent by saveReadLog as the session start. It is separate from
     * BaseAppActivity's per-resume timer.
     */
    private long startTime2;

    /**
     * Created on the first tap and then reused through setPlaylist. It is null until then, so
     * every caller checks it.
     */
    protected PlayThread readController;
    protected ResourceDownloadThread readThread;
    protected PlayManager resDataList;
    protected DocRequest pdfDocument;
    protected String chapterId;

    protected String chapterName;

    protected int pageCount;
    protected BookList.TextbooksBean textbook;
    protected String bookId;
    protected int sectionIndex;

    protected int chapterIndex;

    protected LoadingView loadingView;
    protected TextView translateView;

    protected List<SentenceItem> chapters;
    protected RelativeLayout pdfContainer;
    protected int orientation;
    protected int scrollOffset;
    protected SentenceItem currentChapter;
    protected boolean loaded;
    /**
     * Page of the sentence most recently reported by a PlayEvent. isRepeatAvailable compares it
     * with currentPage.
     */
    protected int pendingPage;
    /**
     * These fields are static, so the mode, the translation switch and autoPlay are shared by all
     * instances and outlive the activity.
     */
    public static PlayMode readMode = PlayMode.NORMAL;
    public static boolean showTranslate = false;
    public static boolean autoPlay = false;

    /**
     * These are the two values stored in orientation. initPdf picks one from the device
     * configuration, and loadPageAnnots uses landscapeMode to load two pages.
     */
    public    int portraitMode = 0;
    public    int landscapeMode = 1;
    /**
     * The same listener is given to every PlayThread this activity creates.
     */
    private PlayListener pdfListener = new PlayStatListener(this);

    protected View getRootView(){
        return rootView;
    }
    /**
     * Does nothing while no reader exists, and skips setCurrentPage when the reader is already on
     * the page.
     */
    protected void applyPageToAnnot(int newPage){
        if (PlayerHost.getInstance().getReader() != null) {
            if (PlayerHost.getInstance().getReader().getCurrentPage() != newPage) {
                PlayerHost.getInstance().getReader().setCurrentPage(newPage);
            }
        }
    }
    /**
     * Starts continuous play from a tapped annotation. Scrolling is locked and any current play is
     * stopped. The reader is turned to the annotation's page, and the playlist is reset to
     * CONTINUE mode holding only this annotation.
     */
    protected void onAnnotSelected(Annot annot){
        noScrollView.setCanScroll(false);
        AnalyticsAgent.onEvent("dd100008",AppConfig.appVersion+",2");
        clearSelection();
        if (annot != null) {
            try {
                // The annotation's d() string is parsed as JSON into AnnotInfo. A bad string or a
                // non-numeric page is printed, and play still starts without turning the page.
                String srrurl = annot.d().toString();
                AnnotInfo annotInfo = new com.google.gson.Gson().fromJson(srrurl, AnnotInfo.class);
                int page = Integer.parseInt(annotInfo.getPage());
                if (page != currentPage) {
                    applyPageToAnnot(page);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            readMode = PlayMode.CONTINUE;
            resDataList.setMode(readMode);
            resDataList.clear();
            resDataList.addResData(annot);
            // The first play creates and starts the thread; later plays swap its playlist.
            if (readController == null) {
                readController = new PlayThread(this,resDataList);
                readController.setPlayListener(pdfListener);
                readController.startPlayback();
            }  else {
                readController.setPlaylist(this.resDataList);
            }
        }  else {
            ToastUtil.makeToastWithDuration(this, "无连读内容", Toast.LENGTH_SHORT).show();
        }
    }
    protected abstract void showMessage(String msg);
    protected abstract void onRepeatStart();
    /**
     * Collects the d() strings of every annotation on the page, and in landscape also of the next
     * page, and queues them on readThread for download. Play is paused first and is resumed by a
     * type 2 DownloadEvent in onDownload. When there are no annotations, play resumes and the
     * loading view closes at once.
     */
    public void loadPageAnnots(final int page){
        try {
            if (readController != null) {
                readController.setPaused(true);
            }
            ArrayList<String> xfdfs = new ArrayList<>();
            List<Annot> annots = PlayerHost.getInstance().getReader().getPageAnnots(page);
            if (annots != null && annots.size() > 0) {
                for (Annot a : annots) {
                    try {
                        xfdfs.add(a.d());
                    } catch (com.zaltero.sdk.b_2 e) {
                        e.printStackTrace();
                    }
                }
            }
            // in landscape two pages are shown, so the next page's annotations are loaded too
            if (orientation == landscapeMode) {
                List<Annot> annots2 = PlayerHost.getInstance().getReader().getPageAnnots(page + 1);
                if (annots2 != null && annots2.size() > 0) {
                    for (Annot a : annots2) {
                        try {
                            xfdfs.add(a.d());
                        } catch (com.zaltero.sdk.b_2 e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (!xfdfs.isEmpty()) {
                readThread.enqueue2(page, xfdfs);
            } else {
                if (readController != null) {
                    readController.setPaused(false);
                }
                showLoadingDone();
            }
            // If no chapter covers the page, chapterId and chapterName keep their earlier values.
            currentChapter = DataUtils.findInRange(chapters, page);
            if (currentChapter != null) {
                chapterId = currentChapter.getRemark();
                chapterName = currentChapter.getTranslation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only while NORMAL play is running and the sentence being played is on a
     * different page from the one shown, for example when page 4 is playing while the user is on
     * page 5.
     */
    final boolean isRepeatAvailable() {
        return readController != null && readMode == PlayMode.NORMAL && readController.isPlaying() && pendingPage != currentPage;
    }


    /**
     * Adds one play of a sentence to recordList. If chapterId is not yet set, it is taken from the
     * chapter covering currentPage, and the play is dropped when no chapter covers it.
     * chapterOrder and chapterName2 come from findFirstInRange and stay empty when it finds
     * nothing.
     */
    void recordPlay(AnnotInfo annotInfo, int strTime, int endTime) {

        if (StringUtils.isEmpty(chapterId)) {
            currentChapter = DataUtils.findInRange(chapters, currentPage);
            if (currentChapter == null) {
                return;
            }
            chapterId = currentChapter.getRemark();
            chapterName = currentChapter.getTranslation();
        }
        SentenceItem  firstChapter = DataUtils.findFirstInRange(chapters, currentPage);
        String chapterOrder = "";
        String chapterName2 = "";
        if (firstChapter != null) {
            chapterOrder = firstChapter.getRemark();
            chapterName2 = firstChapter.getTranslation();
        }

        System.currentTimeMillis();
        // strTime is treated as milliseconds and stored in seconds, so 2500 becomes 2.5.
        double duration = strTime;
        duration = duration / 1000.0;

        ReadSentence sentence = new ReadSentence();
        sentence.setS_id(annotInfo.getSentenceId());
        // ReadSentence equality decides whether this sentence is a repeat. The loop then matches
        // the entry by sentence id and appends the new duration, keeping all other fields from the
        // first play.
        if (recordList.contains(sentence)) {
            for (int i = 0; i < recordList.size(); i++) {
                if (recordList.get(i).getS_id().equals(annotInfo.getSentenceId())) {
                    List<Double> durations = recordList.get(i).getDurations();
                      durations.add(duration);
                    break;
                }
            }

        }else {
            sentence.setG_id(chapterId);
            sentence.setName(chapterName);
            List<Double> durations = new ArrayList<>();
            durations.add(duration);
            sentence.setDurations(durations);
            // The evaluation text uses the translation and falls back to the source text when the
            // translation is empty.
            sentence.setEvaluateText(StringUtils.isEmpty(annotInfo.getTranslation()) ? annotInfo.getText() : annotInfo.getTranslation());
            sentence.setJump_page(currentPage);
            sentence.setEnd_date(duration);
            sentence.setStr_date(0.0);
            sentence.setFile_path(annotInfo.getFilePath());
            sentence.setText(annotInfo.getText());
            sentence.setChapter_id(chapterOrder);
            sentence.setChapter_name(chapterName2);
            recordList.add(sentence);
        }



    }
    protected abstract void onLoadState(boolean present);
    protected abstract void onSelectionStart();                   //  开始划选
    protected abstract void onPlayStateChanged(boolean playing);  //  播放状态改变通知
    protected abstract void onRepeatSelect();
    protected abstract void onSelectionEnd();
    /**
     * Deselects the annotation and stops play, but keeps the thread object for reuse.
     */
    private void clearSelection() {
        if (PlayerHost.getInstance().getReader() != null) {
            PlayerHost.getInstance().getReader().selectAnnot((Annot) null);
        }
        if (readController != null) {
            readController.stopPlayback();

        }

    }

    // 汇总本次阅读记录并通过事件发出
    private void saveReadLog() {
        // ExerciseGroup fields carry the log: title holds the app version, count the current page,
        // and audioUrl and remark the session start and end times as millisecond strings.
        ExerciseGroup group = new ExerciseGroup();
        group.setTitle(AppConfig.appVersion);
        group.setCount(currentPage);
        group.setAudioUrl(startTime2 + "");
        group.setRemark(System.currentTimeMillis() + "");
        group.setItems(recordList);
        org.greenrobot.eventbus.EventBus.getDefault().post(group);
        AnalyticsAgent.onEvent("dd100002",AppConfig.appVersion);

    }
    protected void showLoading(){
        loadingView.showMessage("正在加载书籍...");
    }
    protected void showLoadingDone(){
        loadingView.hide(true);
    }

    /**
     * Switches the loading view to its retry state, whose listener is the ViewBaseOpenListener set
     * in onCreate.
     */
    protected void hideLoading(){
        loadingView.showRetry();
    }

    /**
     * 重置划线
     */
    protected void resetToNormal() {
        // Leaves any selection or repeat mode. It stops play, empties the playlist in NORMAL mode
        // and unlocks scrolling. It then posts a PlayEvent with no resource, which onAnnotChange
        // handles as the end of play.
        clearSelection();
        readMode = PlayMode.NORMAL;
        resDataList.setMode(readMode);
        resDataList.clear();
        noScrollView.setCanScroll(true);
        if (PlayerHost.getInstance().getReader() != null) {
            PlayerHost.getInstance().getReader().selectAnnot((Annot) null);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new PlayEvent(null));
    }
    /**
     *  开始重复划选
     */
    protected void startRepeatSelect() {
        // Enters REPEAT_SELECT with an empty playlist, so the next two annotation taps in
        // onReceive mark the start and the end of the repeat range.
        AnalyticsAgent.onEvent("dd100008",AppConfig.appVersion+",0");
        readMode = PlayMode.REPEAT_SELECT;
        resDataList.setMode(readMode);
        resDataList.clear();
        onRepeatStart();
    }
    /**
     * 阅读点读
     * @param event eventbus
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onAnnotChange(PlayEvent event) {
        try {
            // pendingPage is updated from any event that carries a resource, including events
            // handled below as errors.
            if (event.getResource() != null&&event.getResource().getDataSource()!=null) {
                pendingPage = Integer.parseInt(event.getResource().getDataSource().getPage());
            }
            // TYPE_DEFAULT means no resource file was found. The user is told, the selection mode
            // ends and the loading view offers retry.
            if (event.getState() == PlayEvent.TYPE_DEFAULT) {
                Logger2.warn("qqq","llll");
                ToastUtil.makeToastWithDuration(this.getApplication(), "未找到资源文件", Toast.LENGTH_SHORT).show();
                onSelectionEnd();
                loadingView.showRetry();
                return;
            }
            ResourceData resData = event.getResource();
            // No resource means play has stopped. The highlight and translation are cleared, and
            // continuous or repeat modes end.
            if (resData == null) {
                if (PlayerHost.getInstance().getReader() != null) {
                    PlayerHost.getInstance().getReader().selectAnnot((Annot) null);
                }
                translateView.setVisibility(View.GONE);
                if (resDataList.getMode() == PlayMode.CONTINUE || resDataList.getMode() == PlayMode.REPEAT) {
                    onSelectionEnd();
                }
                return;
            }
            Annot selectedAnnot = null;
            if (PlayerHost.getInstance().getReader() != null) {
                selectedAnnot = PlayerHost.getInstance().getReader().getSelectedAnnot();
            }
            AnnotInfo annotInfo = resData.getDataSource();
            Logger2.warn("PRViewBaseActivity",annotInfo.getSentenceId());
            if (!showTranslate) {
                translateView.setVisibility(View.GONE);
            }else if ("12".equals(AppConfig.serverUrl)&&annotInfo != null && !annotInfo.getTranslation().isEmpty()) {
                translateView.setVisibility(View.VISIBLE);
                translateView.setText(annotInfo.getTranslation());
            }  else {
                translateView.setVisibility(View.GONE);
            }
            // If the annotation being played is already selected, the method returns, so the view
            // is not moved again for the same sentence.
            if (selectedAnnot != null) {
                if (resData.getAnnot() != null && resData.getAnnot().equals(selectedAnnot)) {
                    return;
                }
            }
            // Highlights the annotation and jumps to it. When its i().g() value differs from the
            // reader's current page, that value is set as the page.
            PlayerHost.getInstance().getReader().selectAnnot(resData.getAnnot());
            PlayerHost.getInstance().getReader().jumpToAnnot(resData.getAnnot());
            if (resData != null && resData.getAnnot().i().g() != PlayerHost.getInstance().getReader().getCurrentPage()) {
                PlayerHost.getInstance().getReader().setCurrentPage(resData.getAnnot().i().g());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onShowBuy(ShowBuyEvent event) {
        // Every ShowBuyEvent calls showMessage with an empty string, and subclasses decide what to
        // show.
        showMessage("");
    }
    /**
     * 选中了划线注解
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onReceive(AnnotEvent event) {
        try {
            // What a tap does depends on readMode. NORMAL and CONTINUE replace the playlist with
            // the tapped annotation. In REPEAT_SELECT the first tap stores the start and waits,
            // and the second tap adds the end and switches to REPEAT. FOLLOW replaces the playlist
            // but falls through into REPEAT's return, so the player is not touched; in REPEAT,
            // taps are ignored.
            switch (readMode) {
                case NORMAL:
                    AnalyticsAgent.onEventDetailed("dd010050",AppConfig.appVersion,"","page_index:"+currentPage);
                    resDataList.clear();
                    resDataList.addResData(event.getAnnot());
                    break;
                case REPEAT_SELECT:
                    if (resDataList.getSize() == 0) {
                        // Scrolling stays on after the first tap and is locked after the second.
                        noScrollView.setCanScroll(true);
                        resDataList.addResData(event.getAnnot());
                        onSelectionStart();
                        return;
                    } else {
                        noScrollView.setCanScroll(false);
                        resDataList.addResData(event.getAnnot());
                        readMode = PlayMode.REPEAT;
                        resDataList.setMode(readMode);
                        onRepeatSelect();
                    }
                    break;
                case FOLLOW:
                    resDataList.clear();
                    resDataList.addResData(event.getAnnot());
                case REPEAT:
                    return;
                case CONTINUE:
                    resDataList.clear();
                    resDataList.addResData(event.getAnnot());
                    break;
                default:
                    break;
            }
            // Cases that break out of the switch start the player on first use or hand it the
            // updated playlist, then report whether it is playing.
            if (readController == null) {
                readController = new PlayThread(this,resDataList);
                readController.setPlayListener(pdfListener);
                readController.startPlayback();
            }  else {
                readController.setPlaylist(this.resDataList);
            }
            onPlayStateChanged(readController.isPlaying());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registers with EventBus so the three subscribers receive events. Only releaseReader
        // unregisters, so without it the activity stays registered.
        context = PdfViewBaseActivity.this;
        Logger2.warn("PRViewBaseActivity","onCreate");
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        startTime2 = System.currentTimeMillis();
        // The root view is inflated with no parent, and getRootView exposes it.
        rootView = LayoutInflater.from(this).inflate(LayoutIds.view_read_root, null);
        pdfContainer = (RelativeLayout) rootView.findViewById(ResourceId.read_view);
        noScrollView = (ParentNoScrollView) rootView.findViewById(ResourceId.no_scroll);
         translateView = (TextView) rootView.findViewById(ResourceId.tv_read_translate);

        loadingView = new LoadingView(rootView);
        // readThread must exist before loadPageAnnots enqueues work on it.
        readThread = new ResourceDownloadThread<>(this);
        loadingView.setRetryListener(new ViewBaseOpenListener(this));

    }

    /**
     * Types 0 and 1 show loading and pause. Type 2 hides loading and resumes. Type 3 shows retry
     * and pauses. Type 4 only pauses. With no player, only the loading view changes. The events come
     * from this thread (enqueue2) and from the download threads, so they are taken in posting order.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN_ORDERED)
    public void onDownload(DownloadEvent event) {
        if (event.getPage() == currentPage || event.getPage() != currentPage) {
            switch (event.getType()) {
                case 0:
                    Logger2.warn("LoadThread","0");
                    loadingView.show();
                    if (readController == null) {
                        return;
                    }
                    readController.setPaused(true);
                    break;
                case 1:
                    Logger2.warn("LoadThread",""+event.getContent());
                    loadingView.showMessage(event.getContent());
                    if (readController == null) {
                        return;
                    }
                    readController.setPaused(true);
                    break;
                case 2:
                    Logger2.warn("LoadThread","2");
                    loadingView.showMessage("");
                    loadingView.hide(true);
                    if (readController == null) {
                        return;
                    }
                    readController.setPaused(false);
                    break;
                case 3:
                    loadingView.hide(true);
                    loadingView.showRetry();
                    if (readController != null) {
                        readController.setPaused(true);
                    }
                    if (readController == null) {
                        return;
                    }
                    readController.setPaused(true);
                    break;
                case 4:
                    if (readController == null) {
                        return;
                    }
                    readController.setPaused(true);
                    break;
                default:
                    break;
            }
        } else {
            readController.setPaused(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores currentPage with the app version on every pause; this runs after
        // BaseAppActivity.onPause has added the read time.
        PrefsUtil.saveLastRead(this, AppConfig.appVersion, currentPage);
    }

    protected void releaseReader() {
        // Ends the reader session. It closes the shared reader, posts the reading log, unregisters
        // from EventBus, interrupts the download thread and releases the player.
        Logger2.warn("PRViewBaseActivity","destroy");
        if (PlayerHost.getInstance().getReader() != null) {
            PlayerHost.getInstance().getReader().close();
        }
        saveReadLog();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (readThread != null) {
            readThread.interrupt();
        }
        if (readController != null) {
            try {
                readController.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 初始化pdf
     */
    protected void initPdf(final String bookPath) {
        // Shows loading, builds the reader from the raw config file and removes three modules
        // before use.
        showLoading();
        try {
            InputStream ins = getApplicationContext().getResources().openRawResource(ResourceIds.uiextensions_config);
                AnnotConfig config = new AnnotConfig(ins);
                PlayerHost.getInstance().init(this, pdfContainer, false, config);
                PlayerHost.getInstance().getReader().removeModule("PDFImage Module");
            PlayerHost.getInstance().getReader().removeModule("Page Navigation Module");
            PlayerHost.getInstance().getReader().removeModule("TextSelect Module");
            // Portrait uses layout mode 1 and landscape uses mode 3. orientation records which one
            // was chosen, and loadPageAnnots reads it to fetch a second page in landscape.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                PlayerHost.getInstance().getReader().setPageLayoutMode(1);
                orientation = portraitMode;

            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                PlayerHost.getInstance().getReader().setPageLayoutMode(3);
                orientation = landscapeMode;
            }
            PdfImageModule imageModule = new PdfImageModule(this);
            PlayerHost.getInstance().getReader().configure(imageModule);
        } catch (Exception e) {
            // Any failure while starting the reader, including Errors such as a failed native
            // library load, deletes the native library and finishes the activity. The rest of the
            // method is skipped, so resDataList stays null.
            NativeLibUtil.deleteLibrary(this);
            finish();
            return;
        }catch (Error error) {
            NativeLibUtil.deleteLibrary(this);
            finish();
            Log.e("PepBookManager","so load Error");
            return;
        }
        pdfDocument = new DocRequest();
        pdfDocument.setVersion(AppConfig.appVersion);

        // A downloaded HD file is opened first. Otherwise the cached file is opened if its book
        // info exists, and if not, a ViewBaseLoadCallback is built with bookPath to fetch it.
        if (ResourceUtils.isHdPdfExist(textbook)) {
            Logger2.warn("PRViewBaseActivity","加载已下载pdf");
            pdfDocument.setFilePath(ResourceUtils.getBookPath(textbook));
            PlayerHost.getInstance().openDocument(pdfDocument);
        }else{
            pdfDocument.setFilePath(ResourceUtils.getBookFilePath(textbook));
            if (ResourceUtils.isBookInfoExist(textbook)) {
                PlayerHost.getInstance().openDocument(pdfDocument);
                Logger2.warn("PRViewBaseActivity","加载缓存pdf");
            }else {
                new ViewBaseLoadCallback(this,this,AppConfig.getPlatform(),ResourceUtils.getBookFileName(textbook),bookPath);
            }
        }
        // Listeners are added after openDocument is called. resDataList is created last, so the
        // tap and play handlers need initPdf to have finished.
        PlayerHost.getInstance().setDocumentListener(new ViewBaseBookListener(this,bookPath));
        PlayerHost.getInstance().getReader().addViewListener(new PRViewPageListener(this));
        PlayerHost.getInstance().getReader().addPageListener(new PRViewGestureListener(this));
        resDataList = new PlayManager(readMode);
    }



}
