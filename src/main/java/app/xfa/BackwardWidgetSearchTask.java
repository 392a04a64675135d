/*
 * Finds the widget before the search's start widget, walking pages downward and wrapping from page
 * 0 to b() - 1. Each page is scanned from its highest index down, skipping null widgets, widgets
 * whose g() is true, and types 1, 3, 6, 9, 12 and 14. The first other widget is handed to a
 * BackwardWidgetScrollTask on the main handler. Position, the found and wrapped flags and the
 * latch all live on the shared XFASearch.
 */
package app.xfa;

import com.zaltero.sdk.addon.xfa.XFAPage;
import com.zaltero.sdk.addon.xfa.XFAWidget;

import java.util.concurrent.CountDownLatch;

    class BackwardWidgetSearchTask implements Runnable {
        final XFASearch search;

        BackwardWidgetSearchTask(XFASearch search) {
            this.search = search;
        }

        @Override // java.lang.Runnable
        public void run() {
            try {
                // A null start widget, or one whose g() is true, ends the task without searching.
                if (search.startWidget != null && !search.startWidget.g()) {
                    int startPage = this.search.startWidget.f().c();
                    search.backwardPageIndex = startPage;
                    int startIndex = this.search.startWidget.b();
                    search.backwardWidgetIndex = startIndex;
                    search.found = false;
                    search.wrapped = false;
                    while (search.backwardPageIndex >= 0) {
                        search.latch = new CountDownLatch(1);
                        XFAPage page = search.viewCtrl.getXFADoc().a(search.backwardPageIndex);
                        // The first pass over the start page begins just before the start widget.
                        // Every other page, and the start page after wrapping, begins at its last
                        // widget, or at -1 for a null page so the inner loop is skipped.
                        if (search.backwardPageIndex == startPage && !search.wrapped) {
                            search.backwardWidgetIndex = startIndex - 1;
                        } else {
                            search.backwardWidgetIndex = page != null ? page.d() - 1 : -1;
                        }
                        while (page != null && search.backwardWidgetIndex >= 0) {
                            XFAWidget widget = page.a(search.backwardWidgetIndex);
                            int type = widget != null ? widget.e() : 0;
                            if (widget == null || widget.g() || type == 3 || type == 12 || type == 9 || type == 1 || type == 6 || type == 14) {
                                search.backwardWidgetIndex--;
                            } else {
                                search.found = true;
                                com.zaltero.uiextensions.utils.a.ThreadHelper.getInstance().getMainHandler().post(new BackwardWidgetScrollTask(this, type, widget));
                                break;
                            }
                        }
                        // A fresh one-count latch is made for each page and counted down when that
                        // page's scan ends, so the count is already zero at the check below.
                        search.latch.countDown();
                        try {
                            if (search.latch.getCount() > 0) {
                                search.latch.await();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (search.found) {
                            return;
                        }
                        // After wrapping, the start page has now been read in full, so every page
                        // has been visited.
                        if (search.wrapped && search.backwardPageIndex == startPage) {
                            return;
                        }
                        int pageIndex = search.backwardPageIndex - 1;
                        search.backwardPageIndex = pageIndex;
                        if (pageIndex < 0) {
                            // Stepping below page 0 jumps to b() - 1 and sets wrapped. With b() at
                            // 5 and a start on page 2, the order is 2, 1, 0, 4, 3, 2, and the
                            // second visit to page 2 scans from its end and then stops.
                            search.backwardPageIndex = search.viewCtrl.getXFADoc().b() - 1;
                            search.wrapped = true;
                        }
                    }
                }
            } catch (com.zaltero.sdk.b_2 e2) {
                e2.printStackTrace();
            }
        }
    }
