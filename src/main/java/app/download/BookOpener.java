/*
 * Opens a textbook in PRViewActivity. When AppConfig.isDownloading is set, it first waits until
 * NativeLibManager reports the native library is ready. openBook stores the activity, book,
 * direction and page in singleton fields. It then either starts the reader at once or calls loadSo
 * with a HandlerCallbackAdapter, which turns each report into a Message for BookOpenHandler. The
 * handler passes progress on to listener and, on state 13, opens the book from the stored fields.
 * buildPages separately builds a thumbnail list from cached image files.
 */
package app.download;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.velvalix.frame.diandu.activity.PRViewActivity;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.ThumbnailBean;
import com.velvalix.frame.diandu.utils.ResourceUtils;
import com.velvalix.frame.diandu.view.ToastUtil;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.download.listener.ProgressListener;
import app.util.StringUtils;

public class BookOpener {
    private static BookOpener instance;
    private ProgressListener listener;
    /**
     * Created on the first openBook call and reused afterwards, so it keeps a weak reference only
     * to that first activity.
     */
    BookOpener.BookOpenHandler handler;
    private BookList.TextbooksBean textbook;
    private Activity activity;
    /**
     * Holds isAutoPlay; it is passed negated to PRViewActivity.start.
     */
    private boolean forward;
    private int page;

    public static BookOpener getInstance() {
        if (instance == null) {
            synchronized(BookOpener.class) {
                if (instance == null) {
                    instance = new BookOpener();
                }
            }
        }

        return instance;
    }

    /**
     * Messages are handled on the Looper of the thread that created the handler, so download
     * callbacks reach listener there and not on the download thread.
     */
    class BookOpenHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public BookOpenHandler(Activity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int state = msg.what;
            switch(state) {
                // State 13 means the library is in place. The handler reports 100 and opens the
                // book with the fields openBook saved just before calling loadSo.
                case 13:
                    if (BookOpener.this.listener != null) {
                        BookOpener.this.listener.sendProgress(state, 100);
                    }

                    PRViewActivity.start(BookOpener.this.activity, BookOpener.this.textbook, !BookOpener.this.forward, BookOpener.this.page);
                    EventBus.getDefault().unregister(this);
                    break;
                // State 14 is a failure. Only the status is passed on, and no book is opened.
                case 14:
                    EventBus.getDefault().unregister(this);
                    if (BookOpener.this.listener != null) {
                        BookOpener.this.listener.sendStatus(state, "");
                    }
                    break;
                // Other states, such as 10, 11 and 12, forward arg1 as the progress value.
                default:
                    if (BookOpener.this.listener != null) {
                        BookOpener.this.listener.sendProgress(state, msg.arg1);
                    }
            }

        }
    }

    /**
     * Returns an empty list when sequence is 0. The first leading_pages entries use the "/1"
     * prefix with index i + offset; the remaining sequence - leading_pages entries use "/2" with
     * index starting at AppConfig.defaultZoom. For example, sequence 5, leading 2, offset 1 and
     * defaultZoom 1 give 1001, 1002, 2001, 2002 and 2003. If leading_pages is not less than
     * sequence, the second loop does not run.
     */
    public static List<ThumbnailBean> buildPages(int sequence, int leading_pages, String cataloger, int offset) {
        List<ThumbnailBean> pages = new ArrayList();
        if (sequence != 0) {
            for(int i = 0; i < leading_pages; ++i) {
                int pageIndex = i + offset;
                // %03d pads to three digits, so 7 becomes "007". When the cached file is missing,
                // the local path becomes empty.
                String localPath = AppConfig.cachePath + ResourceUtils.getCloud10Path(AppConfig.appVersion) + "/1" + String.format("%03d", pageIndex) + ".JPG";
                if (!(new File(localPath)).exists()) {
                    localPath = "";
                }

                // The same name without cachePath, so it is a path relative to the cache root.
                String filePath = ResourceUtils.getCloud10Path(AppConfig.appVersion) + "/1" + String.format("%03d", pageIndex) + ".JPG";
                if (i == 0) {
                    // The first leading page gets an empty label; the later ones get cataloger
                    // followed by i.
                    pages.add(new ThumbnailBean(filePath, localPath, ""));
                } else {
                    pages.add(new ThumbnailBean(filePath, localPath, cataloger + i));
                }
            }

            for(int i = 0; i < sequence - leading_pages; ++i) {
                int pageIndex;
                pageIndex = i + AppConfig.defaultZoom;
                String localPath = AppConfig.cachePath + ResourceUtils.getCloud10Path(AppConfig.appVersion) + "/2" + String.format("%03d", pageIndex) + ".JPG";
                if (!(new File(localPath)).exists()) {
                    localPath = "";
                }
                String filePath = ResourceUtils.getCloud10Path(AppConfig.appVersion) + "/2" + String.format("%03d", pageIndex) + ".JPG";
                pages.add(new ThumbnailBean(filePath, localPath,  pageIndex+ ""));
            }
        }

        return pages;
    }

    /**
     * A null book or an empty id shows the "打开失败" toast and opens nothing.
     */
    public void openBook(Activity context, BookList.TextbooksBean book, boolean isAutoPlay, int currentPage) {
        if (book != null && !StringUtils.isEmpty(book.id)) {
            if (isAutoPlay) {
                // Auto play always starts from page 0, whatever page was passed in.
                currentPage = 0;
            }

            if (this.handler == null) {
                this.handler = new BookOpener.BookOpenHandler(context);
            }

            // These fields must be set before loadSo. loadSo can report state 13 straight away,
            // and the handler reads these fields when it handles that message.
            this.activity = context;
            this.textbook = book;
            this.forward = isAutoPlay;
            this.page = currentPage;
            if (AppConfig.isDownloading) {
                // Opening is delayed until the handler receives state 13; state 14 ends it without
                // opening.
                NativeLibManager.getInstance().loadSo(context, new HandlerCallbackAdapter(this));
            } else {
                PRViewActivity.start(this.activity, this.textbook, !this.forward, this.page);
            }

        } else {
            ToastUtil.makeToastWithDuration(context, "打开失败", 0).show();
        }
    }
}
