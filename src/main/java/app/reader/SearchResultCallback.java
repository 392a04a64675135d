/*
 * Receives one page of search results and drives a page-by-page search. Each callback appends the
 * page's matches, updates the count and highlight, then searches the next page, until the last
 * page, a stop request or a stale request ends the run. Each page with matches first adds a tag
 * entry to the display list, so display indices run ahead of result indices.
 */
package app.reader;

import java.util.ArrayList;

class SearchResultCallback implements SearchPanel.SearchCallback<Integer, String, ArrayList<SearchPanel.SearchResult>> {
    final SearchPanel owner;
    final int pageIndex;
    final String keyword;
    final int mode;
    private long requestId;

    SearchResultCallback(SearchPanel owner, int pageIndex, String keyword, int mode) {
        this.owner = owner;
        this.pageIndex = pageIndex;
        this.keyword = keyword;
        this.mode = mode;
    }

    @Override
    public void onResult(int flags, Integer pageNum, String searchKeyword, ArrayList<SearchPanel.SearchResult> results) {
        // Flag 10 ends the search at once with the matches found so far.
        if (flags == 10) {
            owner.pdfViewCtrl.u();
            owner.finishSearch(owner.resultList.size());
            return;
        }

        // The panel has started another search since this request, so these results are dropped.
        if (requestId != owner.searchId) {
            owner.finishSearch(owner.resultList.size());
            return;
        }

        if (results == null) {
            owner.finishSearch(owner.resultList.size());
            return;
        }

        if (results.size() > 0) {
            // For example, three matches on page 5 add a tag with count 3 and then the three
            // matches: four display entries in all.
            SearchPanel.SearchResult result = new SearchPanel.SearchResult(pageNum, "tag", results.size());
            owner.tagList.add(result);
            owner.displayList.add(result);
        }

        owner.resultList.addAll(results);
        owner.displayList.addAll(results);
        if (results.size() > 0) {
            owner.updateResultView();
        }
        owner.updateResultCount(owner.resultList.size());

        if (pageIndex == owner.pdfViewCtrl.getPageCount() - 1) {
            owner.finishSearch(owner.resultList.size());
            // If nothing has been selected by the last page, the last display entry is selected.
            if (owner.currentIndex == -1 && owner.displayList.size() > 0) {
                owner.currentIndex = owner.displayList.size() - 1;
                if (owner.currentIndex != -1) {
                    owner.currentPageIndex = owner.displayList.get(owner.currentIndex).pageIndex;
                    owner.currentRects = owner.displayList.get(owner.currentIndex).rects;
                    owner.refreshHighlight();
                    owner.pdfViewCtrl.invalidate();
                }
            }
        } else {
            // Selects the first match on or after the current page. This page's matches start at
            // display size minus result count, so 9 entries with 3 results gives 6.
            if (pageNum >= owner.pdfViewCtrl.getCurrentPage() && owner.currentIndex == -1 && results.size() > 0) {
                owner.currentIndex = owner.displayList.size() - results.size();
                owner.currentPageIndex = owner.displayList.get(owner.currentIndex).pageIndex;
                owner.currentRects = owner.displayList.get(owner.currentIndex).rects;
                owner.refreshHighlight();
                owner.pdfViewCtrl.invalidate();
            }

            owner.refreshHighlight();
            // A stop request takes effect between pages and is reset, so it does not end the next
            // search.
            if (owner.stopRequested) {
                owner.stopRequested = false;
                owner.finishSearch(owner.resultList.size());
            } else {
                owner.searchPage(keyword, mode, pageIndex + 1);
            }
        }
    }

    @Override
    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
