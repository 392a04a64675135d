/*
 * Builds the panel from one layout and routes its clicks and keys through shared listener objects.
 * startSearch clears earlier hits, bumps searchId and posts a SearchTask for page 0 on a handler
 * bound to the main looper. Each task hands that page's hits to a SearchResultCallback stamped
 * with the request id. Selecting a hit, from the list or with previous/next, sets the current
 * index, copies its page and rectangles into searchPageIndex and searchRects, and invalidates the
 * view control. cancel and clearResults reset this state.
 */
package app.reader;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevio.clickread.R;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.b_2;
import com.zaltero.sdk.pdf.TextPage;
import com.zaltero.uiextensions.utils.UiHelper;

import java.util.ArrayList;
import java.util.List;

import app.res.drawable.ExtensionsManager;
import app.res.drawable.ResourceIds2;
import app.res.drawable.StringResources;

/**
 * The search panel over the pages: a top bar with the keyword, a bottom bar stepping through the
 * hits, and a result list with one tag row (page and hit count) ahead of each page's hits. Pages
 * are searched one after another (SearchResultCallback chains them); searchFlags bit 1 is whole
 * word, bit 2 match case.
 */
public class SearchPanel {
    Context context;
    PDFViewCtrl pdfViewCtrl;
    private ViewGroup parent;
    /**
     * Several of these are aliases set in initView: searchLayout is rootView, resultView is
     * centerLayout, resultContentView is resultPanel, and settingsAnchor is topBar.
     */
    View rootView, searchLayout, topBar, bottomBar, centerLayout, resultPanel, resultView, resultContentView;
    EditText searchEditText;
    CheckBox matchCaseCheck, wholeWordCheck;
    PopupWindow settingsPopup;
    View settingsAnchor, settingsButton;
    private TextView countText;
    private ListView resultList2;
    private ResultAdapter adapter = new ResultAdapter();
    Handler handler;
    private CloseListener closeListener;

    /**
     * Mode bits passed to every SearchTask of a search; e.g. 3 asks for whole-word, case-matched
     * hits.
     */
    int searchFlags;
    boolean animating;
    int savedState, savedPosition;
    List<SearchResult> resultList = new ArrayList<>();
    /**
     * displayList backs the result list and is what currentIndex, searchPrevious and searchNext
     * index into; tag rows sit in it beside hits. clearResults empties all three lists together.
     */
    List<SearchResult> displayList = new ArrayList<>();
    List<SearchResult> tagList = new ArrayList<>();
    /**
     * -1 means no hit is selected; refreshHighlight then does nothing.
     */
    int currentIndex = -1;
    int currentPageIndex = -1;
    List<RectF> currentRects;
    /**
     * Incremented by each startSearch and stamped on every page callback of that search.
     */
    long searchId;
    boolean stopRequested;
    boolean searchCancelled;
    /**
     * searchPageIndex and searchRects hold the highlighted hit, copied from currentPageIndex and
     * currentRects; -1 and null mean none.
     */
    int searchPageIndex = -1;
    List<RectF> searchRects;

    public interface CloseListener {
        void onClose();
    }

    public interface SearchCallback<A, B, C> {
        void onResult(int flags, A pageNum, B keyword, C results);

        void setRequestId(long requestId);
    }

    /**
     * A hit (its text and rectangles in PDF space) or, with the text "tag", the row of a page that
     * carries the page's hit count.
     */
    public static class SearchResult {
        int pageIndex;
        String text;
        int count;
        List<RectF> rects = new ArrayList<>();

        public SearchResult(int pageIndex, String text, int count) {
            this.pageIndex = pageIndex;
            this.text = text;
            this.count = count;
        }
    }

    /**
     * Searches one page for the keyword and hands its hits to the callback; an engine failure
     * reports flag 10.
     */
    class SearchTask implements Runnable {
        final String keyword;
        final int mode;
        final int pageIndex;
        final SearchCallback<Integer, String, ArrayList<SearchResult>> callback;

        SearchTask(String keyword, int mode, int pageIndex, SearchCallback<Integer, String, ArrayList<SearchResult>> callback) {
            this.keyword = keyword;
            this.mode = mode;
            this.pageIndex = pageIndex;
            this.callback = callback;
        }

        @Override
        public void run() {
            // With no document, or a page index at or past the page count, the task reports flag 0
            // with null results. A searched page without hits instead reports an empty list.
            if (pdfViewCtrl.getDoc() == null || pageIndex >= pdfViewCtrl.getPageCount()) {
                callback.onResult(0, pageIndex, keyword, null);
                return;
            }
            ArrayList<SearchResult> results = new ArrayList<>();
            try {
                TextPage textPage = new TextPage(pdfViewCtrl.getDoc().a(pageIndex), 0);
                // one string of the page, and for each of its chars the engine's char index
                StringBuilder text = new StringBuilder();
                List<Integer> charIndexes = new ArrayList<>();
                // Reads one engine char at a time until textPage.a(i, 1) returns an empty string.
                // When one index yields several Java chars, each gets an entry i, so charIndexes
                // stays as long as text.
                for (int i = 0; ; i++) {
                    String c = textPage.a(i, 1);
                    if (c.isEmpty())
                        break;
                    for (int k = 0; k < c.length(); k++)
                        charIndexes.add(i);
                    text.append(c);
                }
                // Without match case, both the page text and the keyword are lowercased before
                // comparing, while snippets are cut from the original text.
                boolean matchCase = (mode & 2) == 2, wholeWord = (mode & 1) == 1;
                String page = matchCase ? text.toString() : text.toString().toLowerCase();
                String key = matchCase ? keyword : keyword.toLowerCase();
                // Searching again from at + 1 finds overlapping hits: key "aa" in "aaa" matches at
                // 0 and 1. An empty keyword yields no hits.
                for (int at = page.indexOf(key); at >= 0 && !key.isEmpty(); at = page.indexOf(key, at + 1)) {
                    int end = at + key.length();
                    // Whole word drops a hit bordered by a letter or digit: in "abc ab", key "ab"
                    // at 0 is followed by c and skipped, while at 4 it is kept.
                    if (wholeWord && (at > 0 && Character.isLetterOrDigit(page.charAt(at - 1))
                            || end < page.length() && Character.isLetterOrDigit(page.charAt(end))))
                        continue;
                    // Maps the hit's first and last Java char to engine char indexes, giving the
                    // engine range start and its count.
                    int start = charIndexes.get(at), count = charIndexes.get(end - 1) - start + 1;
                    // The snippet takes up to 20 chars on each side, clamped: a hit from 5 to 8 in
                    // a 100-char page gives chars 0 up to 28.
                    SearchResult result = new SearchResult(pageIndex, text.substring(Math.max(0, at - 20), Math.min(text.length(), end + 20)), 1);
                    // n from textPage.b(start, count) bounds the loop; each textPage.b(r) is
                    // converted by UiHelper.fromPdfRect before being stored.
                    for (int r = 0, n = textPage.b(start, count); r < n; r++)
                        result.rects.add(UiHelper.fromPdfRect(textPage.b(r)));
                    results.add(result);
                }
            } catch (b_2 e) {
                // An engine exception drops any hits already found on this page and reports flag
                // 10 with null results.
                callback.onResult(10, pageIndex, keyword, null);
                return;
            }
            callback.onResult(0, pageIndex, keyword, results);
        }
    }

    public SearchPanel(Context context, ViewGroup parent, PDFViewCtrl pdfViewCtrl) {
        this.context = context;
        this.parent = parent;
        this.pdfViewCtrl = pdfViewCtrl;
        // Bound to the main looper, so every posted SearchTask runs on the UI thread, one page per
        // post.
        handler = new PanelHandler(this, Looper.getMainLooper());
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.search_layout, null);
        searchLayout = rootView;
        topBar = rootView.findViewById(ResourceIds2.rd_search_ll_top);
        bottomBar = rootView.findViewById(ResourceIds2.rd_search_ll_bottom);
        centerLayout = rootView.findViewById(ResourceIds2.rd_search_ll_center);
        resultView = centerLayout;
        resultPanel = rootView.findViewById(ResourceIds2.rd_search_center_right);
        resultContentView = resultPanel;
        searchEditText = rootView.findViewById(ResourceIds2.top_et_content);
        settingsButton = rootView.findViewById(ResourceIds2.top_search_settings);
        settingsAnchor = topBar;
        countText = rootView.findViewById(ResourceIds2.search_curpage_count);
        resultList2 = rootView.findViewById(R.id.rd_search_lv_center);
        resultList2.setAdapter(adapter);
        // Tag rows ignore clicks; choosing a hit hides the result list and brings back both bars.
        resultList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("tag".equals(displayList.get(position).text))
                    return;
                selectResult(position);
                centerLayout.setVisibility(View.GONE);
                topBar.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
            }
        });

        // One shared listener instance is attached to all nine ids below.
        View.OnClickListener clickListener = new SearchClickListener(this);
        for (int id : new int[]{ResourceIds2.top_iv_clear, ResourceIds2.top_bt_cancel, ResourceIds2.rd_search_ll_top,
                ResourceIds2.rd_search_center_left, ResourceIds2.rd_search_center_right, ResourceIds2.bottom_iv_result,
                ResourceIds2.bottom_iv_prev, ResourceIds2.bottom_iv_next, ResourceIds2.top_search_settings})
            rootView.findViewById(id).setOnClickListener(clickListener);
        searchEditText.setOnKeyListener(new SearchKeyListener(this));
        searchEditText.setOnClickListener(new CloseReadingListener(this));
        topBar.setOnTouchListener(new TouchConsumeListener(this));
        bottomBar.setOnTouchListener(new TouchConsumeListener(this));
        // The panel starts with the result list hidden and the navigation buttons disabled at a
        // count of zero.
        centerLayout.setVisibility(View.GONE);
        updateResultCount(0);
    }

    public View getContentView() {
        return rootView;
    }

    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    boolean isAnimating() {
        return animating;
    }

    /**
     * Puts the panel over the parent, hidden until show().
     */
    public void launchSearchView() {
        // Adding only when detached avoids the exception addView throws for a view that already
        // has a parent, so repeated launches are harmless.
        if (rootView.getParent() == null)
            parent.addView(rootView, new ViewGroup.LayoutParams(-1, -1));
        rootView.setVisibility(View.GONE);
    }

    /**
     * Shows the panel and enters the search state (3).
     */
    public void show() {
        rootView.setVisibility(View.VISIBLE);
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        // Clears a cancel left from an earlier close before the state change to 3.
        searchCancelled = false;
        ((ExtensionsManager) pdfViewCtrl.getUIExtensionsManager()).setState(3);
        UiHelper.showKeyboard(searchEditText);
    }

    void clearSearch() {
        searchEditText.setText("");
        clearResults();
    }

    /**
     * Closes the panel: the running search stops, the hits go and the close listener is told.
     */
    void cancel() {
        // Returns at once when already hidden, so a second cancel neither notifies the listener
        // again nor removes the view twice.
        if (rootView.getVisibility() != View.VISIBLE)
            return;
        rootView.setVisibility(View.GONE);
        // stopRequested and searchCancelled are set before the results are cleared; startSearch
        // resets both, and show resets only searchCancelled.
        stopRequested = true;
        searchCancelled = true;
        UiHelper.hideKeyboardOf(searchEditText);
        clearResults();
        parent.removeView(rootView);
        if (closeListener != null)
            closeListener.onClose();
    }

    /**
     * Each call inflates a fresh layout and repoints matchCaseCheck and wholeWordCheck at its
     * boxes; the popup takes focus and accepts outside touches.
     */
    PopupWindow createSettingsPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.search_more_setting, null);
        matchCaseCheck = view.findViewById(ResourceIds2.cb_search_case_sensitive);
        wholeWordCheck = view.findViewById(ResourceIds2.cb_search_whole_words);
        view.findViewById(ResourceIds2.rela_search_case_sensitive).setOnClickListener(new MatchCaseClickListener(this));
        view.findViewById(ResourceIds2.rela_search_whole_words).setOnClickListener(new WholeWordClickListener(this));
        view.findViewById(ResourceIds2.tv_search_in_internet).setOnClickListener(new WebSearchClickListener(this));
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        return popup;
    }

    /**
     * Starts a new search of the typed keyword from the first page; results of an earlier search
     * still arriving are dropped by their request id.
     */
    void startSearch() {
        String keyword = searchEditText.getText().toString();
        // Old hits are cleared even when the new keyword is blank, e.g. only spaces, and then
        // nothing is started.
        clearResults();
        if (keyword.trim().isEmpty())
            return;
        UiHelper.hideKeyboardOf(searchEditText);
        // The id is raised before the first page is posted, so that page's callback carries the
        // new value.
        searchId++;
        stopRequested = false;
        searchCancelled = false;
        searchPage(keyword, searchFlags, 0);
    }

    void searchPage(String keyword, int mode, int pageIndex) {
        // Each page gets its own callback holding its index, keyword and mode, plus the current
        // searchId.
        SearchResultCallback callback = new SearchResultCallback(this, pageIndex, keyword, mode);
        callback.setRequestId(searchId);
        handler.post(new SearchTask(keyword, mode, pageIndex, callback));
    }

    void finishSearch(int count) {
        updateResultCount(count);
    }

    void searchPrevious() {
        // Walks back from the current row past tag rows; at the first hit nothing happens. With no
        // selection, currentIndex -1 starts the loop at -2, so nothing is selected.
        for (int i = currentIndex - 1; i >= 0; i--) {
            if (!"tag".equals(displayList.get(i).text)) {
                selectResult(i);
                return;
            }
        }
    }

    void searchNext() {
        // Walks forward past tag rows: with rows tag, hit, hit, tag, hit and current index 2,
        // index 3 is skipped and 4 is selected; from -1 it picks the first hit.
        for (int i = currentIndex + 1; i < displayList.size(); i++) {
            if (!"tag".equals(displayList.get(i).text)) {
                selectResult(i);
                return;
            }
        }
    }

    /**
     * index must point at a hit row of displayList.
     */
    private void selectResult(int index) {
        currentIndex = index;
        currentPageIndex = displayList.get(index).pageIndex;
        currentRects = displayList.get(index).rects;
        refreshHighlight();
    }

    /**
     * Paints the current hit: its page is shown and its rectangles are the ones drawn.
     */
    void refreshHighlight() {
        if (currentIndex == -1)
            return;
        // Copies the selection into the fields that clearResults resets; the viewCtrl.h check
        // decides whether viewCtrl.g is called with the page.
        searchPageIndex = currentPageIndex;
        searchRects = currentRects;
        if (!pdfViewCtrl.h(searchPageIndex))
            pdfViewCtrl.g(searchPageIndex);
        pdfViewCtrl.invalidate();
    }

    void updateResultView() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes the count into the format string and enables the previous, next and result buttons
     * only for a count above zero.
     */
    void updateResultCount(int count) {
        countText.setText(String.format(context.getString(StringResources.search_find_number), count));
        rootView.findViewById(ResourceIds2.bottom_iv_prev).setEnabled(count > 0);
        rootView.findViewById(ResourceIds2.bottom_iv_next).setEnabled(count > 0);
        rootView.findViewById(ResourceIds2.bottom_iv_result).setEnabled(count > 0);
    }

    void restoreState(int state, int position) {
        // Scrolls the result list so the row at position is selected.
        resultList2.setSelection(position);
    }

    /**
     * Resets every list and selection field, refreshes the list and count, and invalidates the
     * view control after searchRects is nulled.
     */
    void clearResults() {
        resultList.clear();
        displayList.clear();
        tagList.clear();
        currentIndex = -1;
        currentPageIndex = -1;
        currentRects = null;
        searchPageIndex = -1;
        searchRects = null;
        updateResultView();
        updateResultCount(0);
        pdfViewCtrl.invalidate();
    }

    /**
     * The page moved under the hits: they are drawn again where they now are.
     */
    void onScrollChanged(View view, int left, int top, int oldLeft, int oldTop) {
        pdfViewCtrl.invalidate();
    }

    private class ResultAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return displayList.size();
        }

        @Override
        public Object getItem(int position) {
            return displayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Tag rows and hit rows use different layouts, chosen by the text "tag".
            SearchResult result = displayList.get(position);
            boolean tag = "tag".equals(result.text);
            View view = LayoutInflater.from(context).inflate(tag ? R.layout.search_item_tag : R.layout.search_item_content, parent, false);
            // Tag rows show the page 1-based with its count: pageIndex 4 with 3 hits fills in 5
            // and 3.
            if (tag) {
                ((TextView) view.findViewById(ResourceIds2.search_page_tv)).setText(
                        String.format(context.getString(StringResources.search_page_number), result.pageIndex + 1, result.count));
            } else {
                ((TextView) view.findViewById(ResourceIds2.search_content_tv)).setText(result.text);
            }
            return view;
        }
    }
}
