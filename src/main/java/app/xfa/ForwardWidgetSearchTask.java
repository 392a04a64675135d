/*
 * Finds the widget after the search's start widget, walking pages upward and wrapping from the
 * last page back to page 0. Each page is scanned from low to high index with the same skips as the
 * backward search: null widgets, widgets whose g() is true, and types 1, 3, 6, 9, 12 and 14. The
 * first other widget goes to a ForwardWidgetScrollTask on the main handler, and all search state
 * sits on the shared XFASearch.
 */
package app.xfa;

import com.zaltero.sdk.addon.xfa.XFAPage;
import com.zaltero.sdk.addon.xfa.XFAWidget;

import java.util.concurrent.CountDownLatch;

    class ForwardWidgetSearchTask implements Runnable {
        final XFASearch search;

        ForwardWidgetSearchTask(XFASearch search) {
            this.search = search;
        }

        @Override
        public void run() {
            try {
                if (search.startWidget != null && !this.search.startWidget.g()) {
                    int startPage = this.search.startWidget.f().c();
                    search.forwardPageIndex = startPage;
                    int startIndex = this.search.startWidget.b();
                    search.forwardWidgetIndex = startIndex;
                    search.found = false;
                    search.wrapped = false;
                    while (search.forwardPageIndex < this.search.viewCtrl.getXFADoc().b()) {
                        search.latch = new CountDownLatch(1);
                        XFAPage page = this.search.viewCtrl.getXFADoc().a(this.search.forwardPageIndex);
                        // The start page begins one past the start widget on the first pass only.
                        // After wrapping it is scanned from 0, like every other page, so the
                        // widgets before the start are reached.
                        if (this.search.forwardPageIndex == startPage && !this.search.wrapped) {
                            search.forwardWidgetIndex = startIndex + 1;
                        } else {
                            search.forwardWidgetIndex = 0;
                        }
                        // A null page skips straight to the latch and the next page.
                        while (page != null && search.forwardWidgetIndex < page.d()) {
                            XFAWidget widget = page.a(this.search.forwardWidgetIndex);
                            int type = widget == null ? 0 : widget.e();
                            if (widget == null || widget.g() || type == 3 || type == 12 || type == 9 || type == 1 || type == 6 || type == 14) {
                                this.search.forwardWidgetIndex++;
                            } else {
                                this.search.found = true;
                                com.zaltero.uiextensions.utils.a.ThreadHelper.getInstance().getMainHandler().post(new ForwardWidgetScrollTask(this, type, widget));
                                break;
                            }
                        }
                        // Each page gets its own one-count latch, counted down as soon as its scan
                        // ends, which leaves nothing to wait for at the await check.
                        this.search.latch.countDown();
                        try {
                            if (this.search.latch.getCount() > 0) {
                                this.search.latch.await();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (this.search.found) {
                            return;
                        }
                        // After the wrap, the start page has now been scanned in full: stop.
                        if (this.search.wrapped && this.search.forwardPageIndex == startPage) {
                            return;
                        }
                        int pageIndex = this.search.forwardPageIndex + 1;
                        this.search.forwardPageIndex = pageIndex;
                        // Passing the last index wraps to page 0. With b() at 5 and a start on
                        // page 3, the order is 3, 4, 0, 1, 2, 3, and the second visit to page 3
                        // scans from 0 before the stop above.
                        if (pageIndex >= this.search.viewCtrl.getXFADoc().b()) {
                            this.search.forwardPageIndex = 0;
                            this.search.wrapped = true;
                        }
                    }
                }
            } catch (com.zaltero.sdk.b_2 e2) {
                e2.printStackTrace();
            }
        }
    }
